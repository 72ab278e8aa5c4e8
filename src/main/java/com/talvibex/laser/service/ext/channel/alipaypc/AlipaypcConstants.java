package com.talvibex.laser.service.ext.channel.alipaypc;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 支付宝电脑网站/当面付，alipaypc 常量类
 */
public class AlipaypcConstants extends ComConstants {
	//服务标识
	public static final String SYS_CODE = "ecmalipaypc";
	//s_fcs_channel的fchannel_code
	public static String channelCode = "alipaypc";
}
