package com.talvibex.laser.service.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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

	/** a date given as text (yyyy-MM-dd HH:mm:ss) in the pattern (298_xfs's track dates); null when unreadable */
	public static String getDateString(String date, String pattern) {
		Date d = getDateToString(date, "yyyy-MM-dd HH:mm:ss");
		return null == d ? null : getDateString(d, pattern);
	}

	/** The date moved by the given number of days (negative: back); null for a null date. */
	public static Date addDays(Date date, Integer days) {
		if (null == date || null == days) {
			return date;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_MONTH, days);
		return cal.getTime();
	}

	/** The date moved by the given number of seconds (negative: back); null for a null date. */
	public static Date addSeconds(Date date, int seconds) {
		if (null == date) {
			return date;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.SECOND, seconds);
		return cal.getTime();
	}

	/** Parses the text with the pattern. */
	public static Date parseDate(String text, String pattern) throws ParseException {
		return new SimpleDateFormat(pattern).parse(text);
	}

	/** Formats the date with the pattern; a null date cannot be formatted. */
	public static String parseDateToString(Date date, String pattern) throws ParseException {
		if (null == date) {
			throw new ParseException("date is null", 0);
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Compares two times: positive when the second is after the first, 0 when equal, negative
	 * when before.
	 */
	public static int compareDate(Date date1, Date date2) {
		return date2.compareTo(date1);
	}

	/** The text read with the pattern; null for a null or unreadable text. */
	public static Date getDateToString(String text, String pattern) {
		return DateUtil.getDateToString(text, pattern);
	}

	/** The current date and time in the given pattern (as DateUtil.getDateStr). */
	public static String getDateStr(String pattern) {
		return DateUtil.getDateStr(pattern);
	}

	/**
	 * Whole days from start to end (negative when end is earlier).
	 */
	public static long getBetweenDays(Date start, Date end) {
		return (end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000);
	}

	/**
	 * The date as yyyy-MM-dd text.
	 */
	public static String parseDate(Date date) {
		return getDateString(date, "yyyy-MM-dd");
	}

	/**
	 * The date as yyyy-MM-dd HH:mm:ss text.
	 */
	public static String parseDateTime(Date date) {
		return getDateString(date, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * A calendar set to the date.
	 */
	public static Calendar getCalendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * The date moved by the days, as text of the pattern (as DateUtil.getAfterDate).
	 */
	public static String getAfterDate(Date date, int days, String pattern) {
		return DateUtil.getAfterDate(date, days, pattern);
	}

	/**
	 * Hour of the day, 0-23.
	 */
	public static int getHour(Date date) {
		return getCalendar(date).get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Day of the week as Calendar counts it: 1 Sunday ... 7 Saturday.
	 */
	public static int getWeek(Date date) {
		return getCalendar(date).get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * Day of the month, 1-31.
	 */
	public static int getMonthDay(Date date) {
		return getCalendar(date).get(Calendar.DAY_OF_MONTH);
	}

	/** The date moved by the given number of minutes (negative: back); null for a null date. */
	public static Date addMinutes(Date date, int minutes) {
		return DateUtil.addMinutes(date, minutes);
	}

	/**
	 * The date written with the pattern and read back with it: the parts the pattern leaves out
	 * (or sets as literal text, "yyyy-MM-dd 00:00:00") are dropped; null for a null date or
	 * unreadable result.
	 */
	public static Date dateToDate(Date date, String pattern) {
		return getDateToString(getDateString(date, pattern), pattern);
	}

	/**
	 * A time in milliseconds as text of the pattern (368_service).
	 */
	public static String getDateOfString(long time, String pattern) {
		return getDateString(new Date(time), pattern);
	}

	/**
	 * A date given as text of the pattern moved by the days, as text of the same pattern
	 * (368_service).
	 */
	public static String getAfterDate(String date, int days, String pattern) {
		return getAfterDate(getDateToString(date, pattern), days, pattern);
	}

	/**
	 * 124_cdp: the date of a "yyyy-MM-dd" text (leading part of a longer one); null when it is no date.
	 */
	public static Date isDate(String text) {
		if (null == text || text.length() < 10) {
			return null;
		}
		return getDateToString(text.substring(0, 10), "yyyy-MM-dd");
	}

	/**
	 * 124_cdp: the month (1-12) of a date.
	 */
	public static int getMonth(Date date) {
		return getCalendar(date).get(Calendar.MONTH) + 1;
	}

	/**
	 * 124_cdp: the month (1-12) of a "yyyy-MM-dd..." text.
	 */
	public static int getMonth(String text) {
		return getMonth(isDate(text));
	}

	/**
	 * 124_cdp: the day of the month of a date.
	 */
	public static int getDay(Date date) {
		return getCalendar(date).get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 124_cdp: compares two date texts read in one pattern, as compareDate (0 when equal).
	 */
	public static int compareDateStr(String text1, String text2, String pattern) {
		return compareDate(getDateToString(text1, pattern), getDateToString(text2, pattern));
	}

	// 412-420_pm
	/** The text read with the first of the patterns that fits; ParseException when none does. */
	public static Date parseDate(String text, String... patterns) throws ParseException {
		ParseException last = null;
		for (String pattern : patterns) {
			try {
				SimpleDateFormat format = new SimpleDateFormat(pattern);
				format.setLenient(false);
				return format.parse(text);
			} catch (ParseException e) {
				last = e;
			}
		}
		throw null == last ? new ParseException(text, 0) : last;
	}

	/** 00:00:00.000 of the date's day. */
	public static Date getStartOfDay(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/** 23:59:59.999 of the date's day. */
	public static Date getEndOfDay(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MILLISECOND, 999);
		return c.getTime();
	}

	/** 23:59:59 of the date's day as text in the pattern. */
	public static String getEndOfDay(Date date, String pattern) {
		return getDateString(getEndOfDay(date), pattern);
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
	 * Year of a yyyy-MM-dd date text (its first four digits), e.g. 2026; 063_service's statistics.
	 */
	public static int getYear(String date) {
		return Integer.parseInt(date.trim().substring(0, 4));
	}

	/**
	 * The date moved by the given number of years.
	 */
	public static Date addYears(Date date, int years) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.YEAR, years);
		return cal.getTime();
	}

	/**
	 * The date moved by the given number of hours.
	 */
	public static Date addHours(Date date, int hours) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.HOUR_OF_DAY, hours);
		return cal.getTime();
	}

	/**
	 * The date moved by the given number of months.
	 */
	public static Date addMonths(Date date, int months) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, months);
		return cal.getTime();
	}

	/**
	 * Last day of the current month as yyyy-MM-dd.
	 */
	public static String lastDate() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	}

	/**
	 * The day the given number of days before the date, as text in the pattern.
	 */
	public static String getDayInPast(Date date, int days, String pattern) {
		return getDateString(addDays(date, -days), pattern);
	}

	// 117_impl: whether two dates fall on the same calendar day
	public static boolean isSameDay(Date date1, Date date2) {
		if (null == date1 || null == date2)
			throw new IllegalArgumentException("The date must not be null");
		Calendar c1 = Calendar.getInstance();
		c1.setTime(date1);
		Calendar c2 = Calendar.getInstance();
		c2.setTime(date2);
		return c1.get(Calendar.ERA) == c2.get(Calendar.ERA) && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
				&& c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
	}

	// 325_impl, 326_impl: a date text read with the pattern, given again in the first of the other patterns
	/** the text read with the pattern and written with formats[0]; the text unchanged when it does not read */
	public static String changeDateStrformat(String date, String pattern, String[] formats) {
		Date d = getDateToString(date, pattern);
		if (null == d || null == formats || formats.length == 0)
			return date;
		return getDateString(d, formats[0]);
	}

	/**
	 * Whether the time now has reached the time given (176_eqc's retry rules): a time read alone
	 * ("HH:mm:ss", on the first day of 1970) is compared with the time of day of now, a full date
	 * with now itself; false for a null argument.
	 */
	public static boolean parseTime(Date now, Date time) {
		if (null == now || null == time)
			return false;
		Calendar c = getCalendar(time);
		if (c.get(Calendar.YEAR) == 1970 && c.get(Calendar.DAY_OF_YEAR) == 1) {
			Calendar n = getCalendar(now);
			long nowOfDay = (n.get(Calendar.HOUR_OF_DAY) * 3600L + n.get(Calendar.MINUTE) * 60L + n.get(Calendar.SECOND));
			long timeOfDay = (c.get(Calendar.HOUR_OF_DAY) * 3600L + c.get(Calendar.MINUTE) * 60L + c.get(Calendar.SECOND));
			return nowOfDay >= timeOfDay;
		}
		return !now.before(time);
	}

	/** 306_chint: the date moved by the milliseconds given (commons-lang3's) */
	public static Date addMilliseconds(Date date, int amount) {
		return org.apache.commons.lang3.time.DateUtils.addMilliseconds(date, amount);
	}

	/** 028_est: whole days from start to end, both yyyy-MM-dd texts */
	public static long getBetweenDays(String start, String end) {
		return getBetweenDays(getDateToString(start, "yyyy-MM-dd"), getDateToString(end, "yyyy-MM-dd"));
	}

	/** 009_html's member import: whether the first date is after the second, both read to the pattern's precision
	 * (false where either is null) */
	public static boolean checkMaxPrecise(Date date1, Date date2, String pattern) {
		if (null == date1 || null == date2) {
			return false;
		}
		return getDateString(date1, pattern).compareTo(getDateString(date2, pattern)) > 0;
	}
}
