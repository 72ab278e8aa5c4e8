package com.talvibex.laser.service.ext.channel.huifu;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * The Huifu channel's code, returned by its bank, oauth, out and download services'
 * getFchannelCode (its in, query and call services return "huifu" themselves), and the duolabao open
 * api its bank lookups GET (set from jdduolabao.url by boot/ChannelAddress, as 262's).
 */
public class JdduolabaoConstants extends ComConstants {

	public static final String CHANNEL_CODE = "huifu";

	public static String URL = "https://openapi.duolabao.com";
}
