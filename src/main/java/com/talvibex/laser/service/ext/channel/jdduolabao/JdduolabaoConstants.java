package com.talvibex.laser.service.ext.channel.jdduolabao;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * Holds the channel's identifiers and the base address of its open API, on top of the shared
 * channel constants.
 */
public class JdduolabaoConstants extends ComConstants {
	public static final String SYS_CODE = "jdduolabao";
	
	/**
	 * Not final, so any code can reassign it and change the value for the whole JVM.
	 */
	public static String CHANNEL_CODE = "jdduolabao";
	
	/** the open api's address; at start the setting jdduolabao.url (boot/ChannelAddress) */
	public static String URL = "https://openapi.duolabao.com";
}
