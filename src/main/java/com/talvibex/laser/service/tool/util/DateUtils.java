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

	/** The date moved by the given number of days (negative: back); null for a null date. */
	public static Date addDays(Date date, int days) {
		if (null == date) {
			return null;
		}
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(java.util.Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	/** The text read with the pattern; null for a null or unreadable text. */
	public static Date getDateToString(String text, String pattern) {
		return DateUtil.getDateToString(text, pattern);
	}

	/** 1 when the first date is later than the second, 0 when equal, -1 when earlier. */
	public static int compareDate(Date first, Date second) {
		return Long.compare(first.getTime(), second.getTime());
	}
}
