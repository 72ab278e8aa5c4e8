package com.talvibex.laser.service.wdp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Times of the Wangdiantong queries, as "yyyy-MM-dd HH:mm:ss" text. */
public class DateUtils {

	private static String format(Calendar c) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
	}

	/** Now. */
	public static String getCurrentTime() {
		return format(Calendar.getInstance());
	}

	/** One day ago. */
	public static String getYesterday() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -1);
		return format(c);
	}

	/** One hour ago. */
	public static String getYesterHourse() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.HOUR_OF_DAY, -1);
		return format(c);
	}

	/** One minute ago. */
	public static String getYesterMinute() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MINUTE, -1);
		return format(c);
	}

	/** The given milliseconds ago (006_wangdian's send-goods and goods queries: 5*1000*60 for five minutes). */
	public static String getYesterMinute(int millis) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MILLISECOND, -millis);
		return format(c);
	}
}
