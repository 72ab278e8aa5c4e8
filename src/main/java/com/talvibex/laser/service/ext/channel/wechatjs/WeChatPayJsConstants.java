/*
 * Defines the wechatjs channel code on top of the shared ComConstants.
 */
package com.talvibex.laser.service.ext.channel.wechatjs;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 微信公众号支付常量类
 */
public class WeChatPayJsConstants extends ComConstants {

	/** 微信公众号支付，渠道编码 wechatjs */
	public static final String SYS_CODE = "wechatjs";

	/**
	 * Not final, and ChannelOauthServiceImpl.getFchannelCode reads it on every call.
	 */
	public static String channelCode = SYS_CODE;
}
