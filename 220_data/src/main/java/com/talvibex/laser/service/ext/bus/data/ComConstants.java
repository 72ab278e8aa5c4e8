package com.talvibex.laser.service.ext.bus.data;

/**
 * Shared constants for the busdata module; SYS_CODE matches the "busdata." prefix that every
 * ApiMethod code in this package begins with.
 */
public class ComConstants {

	public static final String SYS_CODE = "busdata";
	
	public static final String success = "success";
	
	public static final String error = "error";

}
