package com.talvibex.laser.service.ext.channel.pinganbank;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * The Ping An bank channel's code (its call back and query services name it).
 */
public class WeChatPayMiniConstants extends ComConstants {

	/** 通道标识码 */
	public static String channelCode = "pinganbank";
}
