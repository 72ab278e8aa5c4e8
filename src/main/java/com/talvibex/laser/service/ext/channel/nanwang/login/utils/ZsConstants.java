/*
 * Shared string result codes for success and error outcomes.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login.utils;

public class ZsConstants {
	
	/**
	 * 返回码成功
	 */
	public static final String DEBIT_SUCCESS = "success";
	
	/**
	 * 返回码失败
	 */
	public static final String DEBIT_ERROR = "error";
}
