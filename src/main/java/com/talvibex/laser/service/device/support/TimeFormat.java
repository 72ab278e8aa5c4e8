/*
 * Formats seconds as mm:ss below an hour, otherwise as hh:mm:ss, for example 125 gives "02:05" and
 * 3725 gives "01:02:05". Zero or negative input gives "00:00", and 360000 or more is capped at
 * "99:59:59".
 */
package com.talvibex.laser.service.device.support;

public class TimeFormat {

	public static String secToMinute(long time) {
		String timeStr = null;
		long hour = 0;
		long minute = 0;
		long second = 0;
		if (time <= 0)
			return "00:00";

		minute = time / 60;
		if (minute < 60) {
			second = time % 60;
			timeStr = unitFormat(minute) + ":" + unitFormat(second);

		} else {
			hour = minute / 60;
			if (hour > 99)
				return "99:59:59";
			minute = minute % 60;
			second = time - hour * 3600 - minute * 60;
			timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
		}

		return timeStr;
	}

	/**
	 * Pads only 0 to 9 with a leading zero, so negatives and values from 10 up are printed as they
	 * are.
	 */
	public static String unitFormat(long i) {
		String retStr = null;
		if (i >= 0 && i < 10)
			retStr = "0" + Long.toString(i);
		else
			retStr = "" + i;
		return retStr;
	}
	
}
