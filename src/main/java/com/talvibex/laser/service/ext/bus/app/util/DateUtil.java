/*
 * Formats the current moment as a 17-character yyyyMMddHHmmssSSS string in the JVM's default time
 * zone, building a new formatter on each call.
 */
package com.talvibex.laser.service.ext.bus.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

	// 获取当前时间戳 精确到毫秒  yyyyMMddHHmmssSSS
	public static String getNowTimeStamp() {
		Date date = new Date();
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date);  // 获取当前时间戳，精确到毫秒，相当于定长的统一长度数字
		return timeStamp;
	}

}
