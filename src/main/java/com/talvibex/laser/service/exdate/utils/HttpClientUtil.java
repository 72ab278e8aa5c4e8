package com.talvibex.laser.service.exdate.utils;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/** JSON POST that answers the body, or null when the call fails (the callers treat a blank answer as failure). */
public class HttpClientUtil {

	private static final SupperLogUtil logger = new SupperLogUtil(HttpClientUtil.class);

	public static String doPostJson(String url, String json) {
		try {
			return WebUtils.doPostByJson(url, json, 10000, 30000);
		} catch (Exception e) {
			logger.error("exdate.HttpClientUtil.doPostJson.e", url, e);
			return null;
		}
	}
}
