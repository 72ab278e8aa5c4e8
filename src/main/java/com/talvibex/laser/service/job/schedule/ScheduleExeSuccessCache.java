/*
 * Shared singleton with two concurrent maps that DefaultScheduleExecuteServiceImpl uses to link
 * dependent jobs.
 */
package com.talvibex.laser.service.job.schedule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * 类描述：任务调用成功map，检验是否调用过 orderJob:key
 */
public class ScheduleExeSuccessCache 
{
	private static ScheduleExeSuccessCache cache;
	/**
	 * Key is a token made from job name and appkey, and value is the UUID of the run that
	 * succeeded.
	 */
	private Map<String, String> successJobMap = new ConcurrentHashMap<String, String>();
	
	/**
	 * Holds parent job entities by the ids listed in a job's exJobIds, read by checkExJob.
	 */
	private Map<String, ScheduleJobEntity> jobNameMap = new ConcurrentHashMap<String, ScheduleJobEntity>();
	
	private ScheduleExeSuccessCache(){}
	private static Object lock = new Object();
	public  static ScheduleExeSuccessCache getInstance(){
		// Creation happens under a static lock, so concurrent callers get one instance.
		synchronized (lock) 
		{
			if (cache == null) {
				cache=new ScheduleExeSuccessCache();
			}
		}
		return cache;
	}
	public Map<String, ScheduleJobEntity> getjobNameMap() {
		return jobNameMap;
	}
	public Map<String, String> getSuccessJobMap() {
		return successJobMap;
	}
	public void putJobName(String key, ScheduleJobEntity scheduleJob){
		jobNameMap.put(key, scheduleJob);
	}
	public void put(String key, String uuid){
		successJobMap.put(key, uuid);
	}
	
}
