/*
 * Shared string constants for the yz channel: system codes, success and error markers, debit
 * results and a user query path.
 */
package com.talvibex.laser.service.ext.channel.yz;

public class ComConstants {
	// 同步
	public static final String SYS_CODE = "yzdata";// 统一SYS_CODE
	//日志
	public static final String SYS_CODE_YZ = "yzdata";// 统一SYS_CODE

	public static final String success = "success";
	public static final String error = "error";
	public static final String DEBIT_SUCCESS="SUCCESS";// 借记成功
	public static final String DEBIT_ERROR="ERROR";// 借记失败
	public static final String QUERY_USERINFO_PAGE="um.userbase.queryUserinfoPage";//用户查询中心路径
	
	
	/**
	 * These three are not final, so any code may reassign them; each starts equal to its own name.
	 */
	public static String serviceUrl="serviceUrl";
	public static String secret="secret";
	public static String key="key";
	
	public static void main(String[] args) {
	}


}
