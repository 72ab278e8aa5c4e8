/*
 * Holds the uccToCard channel's codes on top of the shared ComConstants.
 */
package com.talvibex.laser.service.ext.channel.uccToCard;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

public class uccToCardConstants extends ComConstants {

	/**
	 * Not final, so any code can change it; all three service classes return it.
	 */
	public static String channelCode ="uccToCard";
	
	/**
	 * Same text as channelCode but final, so it cannot change.
	 */
	public static final String SYS_CODE = "uccToCard";
}
