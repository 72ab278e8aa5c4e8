package com.talvibex.laser.service.ext.channel.dm.util;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

/**
 * HTTP 工具
 */
public class HttpClentUtil {

	private static final SupperLogUtil logger = new SupperLogUtil(HttpClentUtil.class);

	/**
	 * Posts the JSON text to the url (UTF-8) and answers the reply's text; null when the call fails.
	 */
	public static String httpPostByJson(String url, String jsonStr) {
		try {
			return WebUtils.doPost(url, "application/json;charset=UTF-8", jsonStr.getBytes("UTF-8"), 10000, 30000);
		} catch (Exception e) {
			logger.error("dm.HttpClentUtil.httpPostByJson", url, e);
			return null;
		}
	}
}
