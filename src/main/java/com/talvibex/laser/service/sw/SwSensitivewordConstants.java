/*
 * Holds the fixed system code string for the sensitive-word service.
 */
package com.talvibex.laser.service.sw;

/**
 *  敏感词服务常量
 * 
 * 
 */
public class SwSensitivewordConstants {
	
	public static final String SYS_CODE = "sw";
}
