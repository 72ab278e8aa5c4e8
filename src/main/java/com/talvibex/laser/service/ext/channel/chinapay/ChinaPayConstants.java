package com.talvibex.laser.service.ext.channel.chinapay;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * The ChinaPay channel's code, returned by each of its services' getFchannelCode.
 */
public class ChinaPayConstants extends ComConstants {

	public static final String CHANNEL_CODE = "chinapay";
}
