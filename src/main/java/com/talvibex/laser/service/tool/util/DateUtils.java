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

	/**
	 * Compares two times: positive when the second is after the first, 0 when equal, negative
	 * when before.
	 */
	public static int compareDate(Date date1, Date date2) {
		return date2.compareTo(date1);
	}
}
