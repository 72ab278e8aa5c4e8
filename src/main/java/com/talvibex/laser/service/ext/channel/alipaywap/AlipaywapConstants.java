package com.talvibex.laser.service.ext.channel.alipaywap;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 支付宝手机网站，alipaywap 常量类
 */
public class AlipaywapConstants extends ComConstants {
	//服务标识
	public static final String SYS_CODE = "ecmalipaywap";
	//s_fcs_channel的fchannel_code
	public static String channelCode = "alipaywap";
}
