package com.talvibex.laser.service.ext.channel.unv.erp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A timestamp in milliseconds (its text) as a date text of the format.
 */
public class DateUtils {

	public static String timeStamp2Date(String timeStamp, String format) {
		return new SimpleDateFormat(format).format(new Date(Long.parseLong(timeStamp.trim())));
	}
}
