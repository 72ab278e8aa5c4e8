/*
 * Holds shared string constants: a system code plus success and error markers.
 */
package com.talvibex.laser.service.ext.bus.data.hegii;

public class ComConstants {
	
	 public static final String SYS_CODE = "busdata";

	/**
	 * 成功
	 */
	public static final String success = "success";
	
	/**
	 * 失败
	 */
	public static final String error = "error";
}
