/*
 * Holds the mt channel's system code and channel code, on top of the shared ComConstants.
 */
package com.talvibex.laser.service.ext.channel.mt;

import com.talvibex.laser.service.ext.channel.discom.ComConstants;

public class MtConstants extends ComConstants {

	public static final String SYS_CODE = "mt";

	/* 渠道编号 */
	public static String channelCode = "mt";
}
