package com.talvibex.laser.service.ext.channel.pinganbank.util;

import java.util.Date;

/**
 * The date the bank messages and the users built from them carry: now.
 */
public class UtilDate {

	public static Date getDate() {
		return new Date();
	}
}
