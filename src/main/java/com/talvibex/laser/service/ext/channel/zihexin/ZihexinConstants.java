package com.talvibex.laser.service.ext.channel.zihexin;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 资和信渠道常量类
 */
public class ZihexinConstants extends ComConstants {

	/** 资和信，渠道编码 zihexin */
	public static final String SYS_CODE = "zihexin";

	public static String CHANNEL_CODE = SYS_CODE;
}
