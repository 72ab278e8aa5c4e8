package com.talvibex.laser.service.tool.util;

import java.util.Date;

/**
 * Date formatting, as {@link DateUtil}.
 */
public class DateUtils {

	private DateUtils() {
	}

	/** Formats the date with the pattern; null for a null date or pattern. */
	public static String getDateString(Date date, String pattern) {
		return DateUtil.getDateString(date, pattern);
	}
}
