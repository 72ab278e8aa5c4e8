package com.talvibex.laser.service.ext.channel.be.service;

import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Form POST of the call's parameters to the channel's gateway; the answer's body, or null when the
 * call fails.
 */
public class HttpRequestUtil {

	private static final Logger logger = LoggerFactory.getLogger(HttpRequestUtil.class);

	public static String sendPost(String url, Map<String, Object> params) {
		Map<String, String> form = new HashMap<String, String>();
		if (null != params) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				form.put(e.getKey(), null == e.getValue() ? "" : String.valueOf(e.getValue()));
			}
		}
		try {
			return WebUtils.doPost(url, form, 30000, 30000);
		} catch (Exception e) {
			logger.error("be.HttpRequestUtil.sendPost", url, e);
			return null;
		}
	}
}
