/*
 * Defines the wechatmini channel code on top of the shared ComConstants.
 */
package com.talvibex.laser.service.ext.channel.wechatmini;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 微信小程序常量类
 */
public class WeChatPayMiniConstants extends ComConstants {

	/** 微信小程序，渠道编码 wechatmini */
	public static final String SYS_CODE = "wechatmini";

	/**
	 * Not final, and DisGoodsServiceImpl.getChannelCode reads it on every call, image lookups
	 * included.
	 */
	public static String channelCode = SYS_CODE;
}
