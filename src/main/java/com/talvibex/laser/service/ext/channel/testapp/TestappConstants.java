/*
 * Channel code constants for this channel's service classes, added to those inherited from
 * ComConstants.
 */
package com.talvibex.laser.service.ext.channel.testapp;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 接口常量
 *
 */
public class TestappConstants extends ComConstants {

	/**
	 * 系统编码
	 */
	public static final String SYS_CODE = "ctestapp";
	

	
	/**
	 * Not final, unlike SYS_CODE; the three services shown read it on every call.
	 */
	public static String channelCode = "ctestapp";


	
	
}
