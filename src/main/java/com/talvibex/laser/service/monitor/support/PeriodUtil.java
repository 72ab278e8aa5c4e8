/*
 * Time helpers for DAY, HOUR and MIN monitoring periods: the milliseconds from now until the next
 * period boundary, and a timestamp string that names the current period.
 */
package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.monitor.enums.PeriodType;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class PeriodUtil {

	/**
	 * 获取现在到下一监控周期的延迟时间
	 * 
	 * @param type
	 * @return
	 */
	public static long getNow2NextPeriodDelay(PeriodType type) {
		Calendar cal = Calendar.getInstance();
		// Stays 0 for any other type, so the result is then the negated current epoch time in
		// milliseconds.
		long expireTime = 0;
		switch (type) {
		// 一天
		case DAY:
			cal.add(Calendar.DATE, 1);
			expireTime = DateUtil.roundDate(cal, Calendar.DATE).getTime();
			break;
		// 小时
		case HOUR:
			cal.add(Calendar.HOUR_OF_DAY, 1);
			expireTime = DateUtil.roundDate(cal, Calendar.HOUR_OF_DAY).getTime();
			break;
		// 分钟
		case MIN:
			cal.add(Calendar.MINUTE, 1);
			expireTime = DateUtil.roundDate(cal, Calendar.MINUTE).getTime();
			break;
		default:
			break;
		}
		// The calendar and this Date read the clock separately, so the delay can be off by the few
		// milliseconds between the two reads.
		return expireTime - new Date().getTime();
	}

	public static String getCurrentPeriod(PeriodType type) {
		switch (type) {
		case DAY:
			// The patterns differ in length, 8, 10 and 12 digits, so period keys of different
			// types never collide.
			return DateUtil.getDateString(new Date(), "yyyyMMdd");
		case HOUR:
			return DateUtil.getDateString(new Date(), "yyyyMMddHH");
		case MIN:
			return DateUtil.getDateString(new Date(), "yyyyMMddHHmm");
		default:
			break;
		}
		// Returned for any type other than DAY, HOUR or MIN.
		return null;
	}

	/**
	 * Prints the delay in milliseconds until the next hour.
	 */
	public static void main(String[] args) {
		System.out.println(getNow2NextPeriodDelay(PeriodType.HOUR));
	}
}
