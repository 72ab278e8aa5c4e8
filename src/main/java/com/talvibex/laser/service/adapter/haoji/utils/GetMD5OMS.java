package com.talvibex.laser.service.adapter.haoji.utils;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * The product center's parameter text and its sign.
 */
public class GetMD5OMS {

	/** the parameters sorted by name as "k=v&k=v", values that are no text as JSON */
	public static String createLinkString(Map<String, Object> params) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Object> e : new TreeMap<String, Object>(params).entrySet()) {
			Object v = e.getValue();
			text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append("=")
					.append(null == v || v instanceof String || v instanceof Number ? v : JsonUtil.buildNonEmptyBinder().toJson(v));
		}
		return text.toString();
	}

	/** the MD5 sign of the parameter text with the secret */
	public static String buildMD5Sign(Map<String, Object> params, String secret, String charset) {
		return MD5.getRequestToMD5(createLinkString(params), secret, charset);
	}
}
