/*
 * Parses a channel-supplied date string with a pattern taken from a script like
 * "formatDate#pattern", and returns the current time when the script lacks that marker, the string
 * is blank or parsing fails.
 */
package com.talvibex.laser.service.ext.channel.com.util;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateFormatSupport {
	
	public static OpenLogUtil logger = new OpenLogUtil(DateFormatSupport.class);
	
	/**
	 * 时间格式转换
	 * 
	 * @param formatScript,格式脚本
	 * @param dateStr,时间字符串
	 */
	public static Date format(String formatScript, String dateStr)
	{
		if (formatScript.contains("formatDate#") && !StringUtils.isBlank(dateStr))
		{
			String[] arr = formatScript.split("#");
			// The pattern is the text after the first '#', up to any next '#', so
			// "formatDate#yyyyMMdd" gives "yyyyMMdd".
			String scriptStrPrx = arr[1];
			SimpleDateFormat sdf = new SimpleDateFormat(scriptStrPrx);
			try {
				Date date = sdf.parse(dateStr);
				return date;
			} catch (ParseException e) {
				logger.error("DateFormatSupport.format", "时间转换异常，渠道返回时间：" + dateStr);
				// A failed parse is logged and yields the current time, so callers get a Date
				// rather than null.
				return new Date();
			}
		}
		else
		{
			return new Date();
		}
	}
}
