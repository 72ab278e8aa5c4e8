package com.talvibex.laser.service.wa;

import java.util.Calendar;
import java.util.Date;

/**
 * Time helpers of the waiter orders: how long a service lasts (a service of at most four hours takes
 * the half day its start falls in) and whether a time is in the morning.
 */
public class Util {

	/**
	 * The whole hours between the two times, whichever comes first; 0 where either is missing.
	 */
	public static long getDatePoor(Date startDate, Date endDate) {
		if (null == startDate || null == endDate) {
			return 0;
		}
		return Math.abs(endDate.getTime() - startDate.getTime()) / (60L * 60L * 1000L);
	}

	/**
	 * Whether the time is before noon.
	 */
	public static boolean getDateisAm(Date date) {
		if (null == date) {
			return false;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.AM_PM) == Calendar.AM;
	}
}
