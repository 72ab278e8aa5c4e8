/*
 * Shared string constants: the system code, the two debit result strings and the two-digit status
 * codes, all public static final fields with no behaviour.
 */
package com.talvibex.laser.bus.ext.data.wangdian;

public class Constants {
	
	public static final String SYS_CODE = "wd";
    public final static String DEBIT_SUCCESS = "success";
	public final static String DEBIT_ERROR = "error";
	
	/**
	 * Status codes are strings, so compare them with equals rather than ==.
	 */
	public final static String status10 = "10";
	public final static String status20 = "20";
	public final static String status30 = "30";
	public final static String status40 = "40";
	public final static String status50 = "50";
	public final static String status70 = "70";
	public final static String status80 = "80";
	public final static String status90 = "90";
	
}
