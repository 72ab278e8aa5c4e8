package com.talvibex.laser.service.ext.channel.ceb.util;

import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Form POST of HttpClientUtil: the answer's body, or null when the call fails.
 */
public class HttpsUtils {

	private static final Logger logger = LoggerFactory.getLogger(HttpsUtils.class);

	public String doPost(String url, Map<String, String> params) {
		try {
			return WebUtils.doPost(url, params, 30000, 30000);
		} catch (Exception e) {
			logger.error("ceb.HttpsUtils.doPost", url, e);
			return null;
		}
	}
}
