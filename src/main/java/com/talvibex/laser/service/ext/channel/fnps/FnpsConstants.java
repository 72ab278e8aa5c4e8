/*
 * Holds the fnps channel's system code and plugin identifier, extending the inherited
 * ComConstants.
 */
package com.talvibex.laser.service.ext.channel.fnps;

import com.talvibex.laser.service.ext.channel.discom.ComConstants;

/**
 * 常量定义
 *
 */
public class FnpsConstants extends ComConstants{
	
	public final static String SYS_CODE			="fnps";
	
	public static String channelCode			="fnps";//插件标识
}
