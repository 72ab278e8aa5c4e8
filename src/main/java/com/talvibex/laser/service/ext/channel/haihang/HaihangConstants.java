package com.talvibex.laser.service.ext.channel.haihang;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * The HNA virtual-card channel's code, returned by each of its services' getFchannelCode.
 */
public class HaihangConstants extends ComConstants {

	public static final String CHANNEL_CODE = "haihang";
}
