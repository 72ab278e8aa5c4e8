/*
 * Gives the channel code twice: SYS_CODE is a final constant, while channelCode is a static field
 * that can be reassigned.
 */
package com.talvibex.laser.service.ext.channel.app;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

public class CmbwebConstants extends ComConstants{

	public static final String SYS_CODE = "cmbweb";
	
	public static String channelCode = "cmbweb";
	
}
