/*
 * Shared constants for the fc module: a system code, string node-type codes, and Integer
 * submitted-state values.
 */
package com.talvibex.laser.service.fc;

public class FcConstants {
	public static final String SYS_CODE = "fc.franchi";
	
	/**
	 * Node types are String codes, while the state values below are Integers.
	 */
	public static final String FranchiNodeType_1 = "1";//通用任务
	public static final String FranchiNodeType_2 = "2";//个人任务
	
	public static final Integer FcInvestigateDataState_1 = 1;//调查已提交
	
	public static final Integer FcTrainuserDataState_1 = 1;//通知已提交
}
