/*
 * Holds one shared string constant, SYS_CODE, for the log service.
 */
package com.talvibex.laser.service.log;

/**
 * 常量
 */
public class LogConstants {
	
	 public static final String SYS_CODE = "log.LOG";
	 
}
