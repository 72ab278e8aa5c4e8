/*
 * Holds the channel code string shared by this channel's service classes.
 */
package com.talvibex.laser.service.ext.channel.alipayylwap;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

public class YlConstants extends ComConstants {
	
	public static String channelCode="alipayylwap";
	
}
