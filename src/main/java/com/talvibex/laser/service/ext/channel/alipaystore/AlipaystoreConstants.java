/*
 * Holds this channel's codes, a fixed system code and a non-final channel code, extending
 * ComConstants.
 */
package com.talvibex.laser.service.ext.channel.alipaystore;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

public class AlipaystoreConstants extends ComConstants {
    public static final String SYS_CODE = "alipayapp";
	
	public static String channelCode = "alipaystore";
}
