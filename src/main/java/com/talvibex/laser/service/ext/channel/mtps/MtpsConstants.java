/*
 * Holds this channel's code and inherits shared constants such as serviceUrl.
 */
package com.talvibex.laser.service.ext.channel.mtps;

import com.talvibex.laser.service.ext.channel.discom.ComConstants;

public class MtpsConstants extends ComConstants{

	public final static String SYS_CODE = "mtps";

	public static String channelCode = "mtps";
	
}
