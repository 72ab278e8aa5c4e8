package com.talvibex.laser.service.ext.channel.alipaymini;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 支付宝小程序，alipaymini 常量类
 */
public class AlipayMiniConstants extends ComConstants {
	//服务标识
	public static final String SYS_CODE = "ecmalipaymini";
	//渠道编号
	public static String channelCode = "alipaymini";
}
