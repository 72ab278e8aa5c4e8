package com.talvibex.laser.service.ext.channel.dm.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class DateUtils {

	/**
	 * The time now as "yyyy-MM-dd HH:mm:ss" (a request's time).
	 */
	public static String getNewTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
