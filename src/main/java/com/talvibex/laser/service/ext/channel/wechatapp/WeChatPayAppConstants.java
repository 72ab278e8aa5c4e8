/*
 * Channel code constants of WeChat APP pay; CHANNEL_CODE is not final and starts equal to
 * SYS_CODE.
 */
package com.talvibex.laser.service.ext.channel.wechatapp;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 微信APP支付常量类
 */
public class WeChatPayAppConstants extends ComConstants {

	/** 微信APP支付，渠道编码 wechatapp */
	public static final String SYS_CODE = "wechatapp";

	public static String CHANNEL_CODE = SYS_CODE;
}
