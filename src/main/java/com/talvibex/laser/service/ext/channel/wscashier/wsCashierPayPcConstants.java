/*
 * Holds the wscashier channel's identifiers and a no-bill message on top of the shared channel
 * constants.
 */
package com.talvibex.laser.service.ext.channel.wscashier;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

public class wsCashierPayPcConstants extends ComConstants {

	
	public static final String SYS_CODE="wscashier";
	/**
	 * Not final, so it can be reassigned at runtime, and the service classes read whatever value
	 * it holds on each call.
	 */
	public static String CHANNEL_CODE = "wscashier";// 网商银行PC端支付

	public static final String NO_BILL_EXIST = "No Bill Exist";
	
	
}
