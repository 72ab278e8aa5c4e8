/*
 * Supplies this channel's code strings on top of the inherited shared constants.
 */
package com.talvibex.laser.service.ext.channel.fulijin;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * @ClassName: FulijinConstants
 * @Description:  福利金常量类
 */
public class FulijinConstants extends ComConstants{
    

	public static final String SYS_CODE = "fulijin";

	/**
	 * Not final, unlike SYS_CODE.
	 */
	public static String channelCode = "fulijin";

}
