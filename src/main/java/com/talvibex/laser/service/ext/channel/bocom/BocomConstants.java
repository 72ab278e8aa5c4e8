package com.talvibex.laser.service.ext.channel.bocom;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * The BOCOM channel's code, returned by each of its services' getFchannelCode.
 */
public class BocomConstants extends ComConstants {

	public static String channelCode = "bocom";
}
