package com.talvibex.laser.service.security;

/**
 * 系统常量
 *
 */
public class SecurityConstants {
	/** 系统编码 **/
	public static final String SYS_CODE = "sm.SECURITY";
}
