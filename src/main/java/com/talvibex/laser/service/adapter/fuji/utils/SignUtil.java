package com.talvibex.laser.service.adapter.fuji.utils;

import java.util.Map;
import java.util.TreeMap;

import com.talvibex.laser.service.tool.util.MD5Util;

/**
 * Sign of the retail platform's requests: every parameter as name=value in name order, then the
 * secret (config "secret"); MD5 of that, upper case.
 */
public class SignUtil {

	public static String getSign(Map<String, Object> params, Map<String, String> config) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
			text.append(entry.getKey()).append("=").append(null == entry.getValue() ? "" : entry.getValue());
		}
		text.append(null == config ? "" : config.get("secret"));
		return MD5Util.generate32md5(text.toString()).toUpperCase();
	}
}
