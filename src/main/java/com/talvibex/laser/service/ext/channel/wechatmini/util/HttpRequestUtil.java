package com.talvibex.laser.service.ext.channel.wechatmini.util;

import java.util.Map;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

/**
 * POST of the parameters as a JSON body to a WeChat mini program api (its url carries the access
 * token); the answer text, or null when the call fails.
 */
public class HttpRequestUtil {

	protected static final SupperLogUtil logger = new SupperLogUtil(HttpRequestUtil.class);

	public static String sendPost(String url, Map<String, Object> params) {
		try {
			return WebUtils.doPostJson(url, params, 10000, 10000);
		} catch (Exception e) {
			logger.error("wechatmini.HttpRequestUtil.sendPost", url, e);
			return null;
		}
	}
}
