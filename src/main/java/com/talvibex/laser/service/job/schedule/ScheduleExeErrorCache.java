package com.talvibex.laser.service.job.schedule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * 类描述：任务调用错误 map orderJob:key .null 为null 已清除。1或其他 累积次数 false  暂停
 */
public class ScheduleExeErrorCache 
{
	/**
	 * Lazy singleton, created under the class lock.
	 */
	private static ScheduleExeErrorCache cache;
	/**
	 * Holds the consecutive failure count per jobId; an absent key means no pending errors.
	 */
	private Map<String, Integer> errorJobMap = new ConcurrentHashMap<String, Integer>();
	private ScheduleExeErrorCache(){}
	public  static synchronized ScheduleExeErrorCache getInstance(){
		if(cache==null)
		{
			cache=new ScheduleExeErrorCache();
		}
		return cache;
	}
	public Map<String, Integer> getErrorJobMap() {
		return errorJobMap;
	}
	public void put(String key, Integer value){
		errorJobMap.put(key, value);
	}

}
