/*
 * String constants for reading a job's parameter map and for comparing job type and request method
 * values.
 */
package com.talvibex.laser.service.job.schedule;

/**
 * 
 * 类描述：调度服务 常量类
 */
public class ScheduleConstants {

	//调用源参数相关标识
	public static final String HTTP_POST = "POST";
	public static final String HTTP_GET = "GET";
	/**
	 * Keys that DefaultScheduleExecuteServiceImpl reads from the job's parameter map.
	 */
	public static final String URL_KEY = "url";
	public static final String PARAM_KEY = "param";
	public static final String TYPE_KEY = "type";

	//任务类型相关标识
	public static final String EXE_SYNC = "1";//任务同步
	public static final String EXE_TYPE_0 = "0";//夸任务相关
	public static final String EXE_TYPE_1 = "1"; //普通无依赖
	
}
