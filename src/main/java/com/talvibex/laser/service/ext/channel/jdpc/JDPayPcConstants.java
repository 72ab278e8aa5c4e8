package com.talvibex.laser.service.ext.channel.jdpc;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 
 * @className: JDPayPcConstants
 * @description: 京东Pc
 *
 */
public class JDPayPcConstants extends ComConstants {

	/** 系统编码 */
	public static final String SYS_CODE = "jdpc";
	/** 通道标识码*/
	public static String CHANNEL_CODE = "jdpc";

}
