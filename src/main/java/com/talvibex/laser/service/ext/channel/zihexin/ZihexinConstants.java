package com.talvibex.laser.service.ext.channel.zihexin;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 资和信渠道常量类
 */
public class ZihexinConstants extends ComConstants {

	/** 资和信，渠道编码 zihexin */
	public static final String SYS_CODE = "zihexin";

	public static String CHANNEL_CODE = SYS_CODE;

	/** the agent open api of the withdrawal service (its code's fixed address; boot/ChannelAddress sets zihexin.withdrawal-url) */
	public static String WITHDRAWAL_URL = "http://csgzh.zihexin.net";
}
