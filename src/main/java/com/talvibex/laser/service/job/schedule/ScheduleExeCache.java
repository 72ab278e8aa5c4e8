package com.talvibex.laser.service.job.schedule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * 类描述：任务调用map，检验是否调用 orderJob:key
 */
public class ScheduleExeCache 
{
	/**
	 * Lazy singleton created under the class lock, so all threads share one instance and its
	 * map.
	 */
	private static ScheduleExeCache cache;
	/**
	 * Keyed by Quartz job name; AsynchroExecuteJob falls back to the default executor when the key
	 * is absent.
	 */
	private Map<String, ScheduleJobEntity> jobMap = new ConcurrentHashMap<String, ScheduleJobEntity>();
	private ScheduleExeCache(){}
	public  static synchronized ScheduleExeCache getInstance(){
		if(cache==null)
		{
			cache=new ScheduleExeCache();
		}
		return cache;
	}
	public Map<String, ScheduleJobEntity> getJobMap() {
		return jobMap;
	}
	public void put(String key, ScheduleJobEntity value){
		jobMap.put(key, value);
	}
	
	
	
}
