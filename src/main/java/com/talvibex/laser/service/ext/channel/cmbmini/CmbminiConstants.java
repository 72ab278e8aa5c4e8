/*
 * Defines the cmbmini code constants; channelCode is what the service classes here return from
 * getFchannelCode.
 */
package com.talvibex.laser.service.ext.channel.cmbmini;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

public class CmbminiConstants extends ComConstants {
	 public static final String SYS_CODE = "cmbmini";
	 public static String channelCode = "cmbmini";
}
