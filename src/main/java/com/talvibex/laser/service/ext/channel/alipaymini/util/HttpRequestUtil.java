package com.talvibex.laser.service.ext.channel.alipaymini.util;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.Map;

/**
 * Posts the channel's parameters as JSON to its address (DisSettingServiceImpl.sendPost); the
 * answer's text, or "" when the post fails.
 */
public class HttpRequestUtil {

	private static final SupperLogUtil logger = new SupperLogUtil(HttpRequestUtil.class);

	public static String sendPost(String url, Map<String, Object> params) {
		try {
			return WebUtils.doPostJson(url, params, 10000, 30000);
		} catch (Exception e) {
			logger.error("HttpRequestUtil.sendPost", url, e);
			return "";
		}
	}
}
