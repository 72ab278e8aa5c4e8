/*
 * Groups string constants for the job module as static fields.
 */
package com.talvibex.laser.service.job;

public class JobConstants {

	public final static String SYS_CODE = "job.JOB";
	/**
	 * JobScheduleDomain documents schedule type 0 as count-based and type 1 as interval-based.
	 */
	public final static String ScheduleType_0="0";
	public final static String ScheduleType_1="1";

	public static final String DdFalgSettingKey="DdFalgSetting-key";

	public static final String tenantCode="00000000";

	public static final String JdVopJobInit="JdVopJobInit";

}
