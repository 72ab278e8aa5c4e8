package com.talvibex.laser.service.ext.channel.alipayjs;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 支付宝js，alipayjs 常量类
 *
 */
public class AlipayjsConstants extends ComConstants {
	//服务标识
	public static final String SYS_CODE="ecmalipayjs";
	//s_fcs_channel的fchannel_code
	public static String channelCode = "alipayjs";
}
