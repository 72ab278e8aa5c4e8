package com.talvibex.laser.service.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date formatting and parsing with a pattern (SimpleDateFormat syntax, local time zone).
 */
public class DateUtil {

	private DateUtil() {
	}

	/**
	 * Formats the date with the pattern, e.g. "yyyy-MM-dd HH:mm:ss"; null for a null date or
	 * pattern.
	 */
	public static String getDateString(Date date, String pattern) {
		if (null == date || null == pattern) {
			return null;
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Parses the text with the pattern into a date; null for blank text or text that does not
	 * fit the pattern.
	 */
	public static Date getDateToString(String text, String pattern) {
		if (StringUtils.isBlank(text) || null == pattern) {
			return null;
		}
		try {
			return new SimpleDateFormat(pattern).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * The calendar's time cut down to the field (e.g. Calendar.HOUR_OF_DAY: the start of that
	 * hour).
	 */
	public static Date roundDate(java.util.Calendar cal, int field) {
		return org.apache.commons.lang3.time.DateUtils.truncate(cal, field).getTime();
	}

	/**
	 * The date moved by the given minutes (negative: back); null for a null date or minutes.
	 */
	public static Date addMinutes(Date date, Integer minutes) {
		if (null == date || null == minutes) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MINUTE, minutes);
		return calendar.getTime();
	}

	/**
	 * The current date and time in the given pattern (e.g. "yyyyMMdd").
	 */
	public static String getDateStr(String pattern) {
		return getDateString(new Date(), pattern);
	}

	/**
	 * The day of the date as "yyyy-MM-dd".
	 */
	public static String parseDate(Date date) {
		return getDateString(date, "yyyy-MM-dd");
	}

	/**
	 * The date and time as "yyyy-MM-dd HH:mm:ss".
	 */
	public static String parseDateTime(Date date) {
		return getDateString(date, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * The text read as a date with the pattern; null when it does not fit.
	 */
	public static Date isDate(String text, String pattern) {
		return getDateToString(text, pattern);
	}

	/**
	 * True when the first date is later than the second; false when either is null.
	 */
	public static boolean checkMax(Date date1, Date date2) {
		if (date1 == null || date2 == null) {
			return false;
		}
		return date1.after(date2);
	}

	/**
	 * The date so many days later, as text in the pattern.
	 */
	public static String getAfterDate(Date date, int days, String pattern) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return getDateString(calendar.getTime(), pattern);
	}

	/**
	 * Year of the date, e.g. 2026.
	 */
	public static int getYear(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.YEAR);
	}

	/**
	 * Month of the date, 1 (January) to 12.
	 */
	public static int getMonth(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.MONTH) + 1;
	}

	/**
	 * Day of the month of the date, 1 to 31.
	 */
	public static int getDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	// 501_sub: day of week and whole days between two dates (subscription sending times)
	/** day of the week, Monday 1 ... Sunday 7 */
	public static int getWeek(Date date) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(date);
		int w = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
		return w == 0 ? 7 : w;
	}

	public static int getBetweenDays(Date start, Date end) {
		return (int) ((end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000));
	}

	/**
	 * The date text moved by num units of the Calendar field, as text in the pattern.
	 */
	public static String getAfterCalendarType(String date, Integer num, int calendarType, String pattern) {
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(getDateToString(date, pattern));
		calendar.add(calendarType, num);
		return getDateString(calendar.getTime(), pattern);
	}

	// 117_impl: a date text given in one of the usual forms, as text in the pattern
	/** the date text (yyyy-MM-dd HH:mm:ss, yyyy-MM-dd, yyyyMMdd or the pattern itself) as text in the pattern; null when it is none of them */
	public static String getDateString(String text, String pattern) {
		for (String p : new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyyMMdd", pattern }) {
			if (null == p || null == text || text.trim().length() != p.replace("'", "").length())
				continue;
			Date date = getDateToString(text.trim(), p);
			if (null != date)
				return getDateString(date, pattern);
		}
		return null;
	}

	// 165_distribution: the order and statement pulls stop when their time window is empty
	/** end minus start, in days (with the part of a day; yyyy-MM-dd HH:mm:ss or yyyy-MM-dd texts); 0 when either is not a date */
	public static double getDiffDay(String start, String end) {
		Date s = null == getDateString(start, "yyyy-MM-dd HH:mm:ss") ? null : getDateToString(getDateString(start, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
		Date e = null == getDateString(end, "yyyy-MM-dd HH:mm:ss") ? null : getDateToString(getDateString(end, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
		if (null == s || null == e) {
			return 0;
		}
		return (e.getTime() - s.getTime()) / (24d * 60 * 60 * 1000);
	}

	// 158_data: the month sums of the operation statistics
	/** the first day of this month, yyyy-MM-dd */
	public static String firstDate() {
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
		return getDateString(calendar.getTime(), "yyyy-MM-dd");
	}

	/** the date text moved by num months, as text in the pattern */
	public static String getAfterMonth(String date, int num, String pattern) {
		return getAfterCalendarType(date, num, java.util.Calendar.MONTH, pattern);
	}

	/** the date text (in the pattern) moved by days, as text in the pattern */
	public static String getAfterDate(String date, int days, String pattern) {
		return getAfterCalendarType(date, days, java.util.Calendar.DATE, pattern);
	}

	/**
	 * 111_at: the text read as "yyyy-MM-dd HH:mm:ss"; null when it does not fit.
	 */
	public static Date isDate(String text) {
		return getDateToString(text, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 111_at: the time of day of the date as "HH:mm:ss".
	 */
	public static String parsTime(Date date) {
		return getDateString(date, "HH:mm:ss");
	}

	/** the time in milliseconds as text in the pattern */
	public static String getDateOfString(long time, String pattern) {
		return getDateString(new Date(time), pattern);
	}

	/** the date moved by num months, as text in the pattern */
	public static String getAfterMonth(Date date, int num, String pattern) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MONTH, num);
		return getDateString(calendar.getTime(), pattern);
	}
}
