/*
 * Holds the hailiang channel's string constants: system and channel code, a config key name, the
 * SUCCESS and ERROR results the services return, and two token flag values.
 */
package com.talvibex.laser.service.ext.channel.hailiang;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

public class HailiangConstants extends ComConstants{
	/**
	 * 系统编码
	 */
	public static final String SYS_CODE = "hailiang";
	
	//通道代码
	public static String channelCode = "hailiang";
	public static String serviceUrl ="serviceUrl";
	//成功
	public static final String MINI_SUCCESS = "SUCCESS";
	//失败
	public static final String MINI_ERROR = "ERROR";
	public static final String accessToken_0 = "0";
	public static final String accessToken_1 = "1";

}
