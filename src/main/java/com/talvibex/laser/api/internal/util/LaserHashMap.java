package com.talvibex.laser.api.internal.util;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;

/**
 * The text parameters of a request: a value that is null or empty is left out; an object value
 * (a list, a domain bean) goes as its JSON text.
 */
public class LaserHashMap extends HashMap<String, String> {

	private static final long serialVersionUID = -1277791390393392630L;

	public String put(String key, Object value) {
		if (null == value || value instanceof String) {
			return put(key, (String) value);
		}
		return put(key, JsonUtil.buildNormalBinder().toJson(value));
	}

	@Override
	public String put(String key, String value) {
		if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
			return null;
		}
		return super.put(key, value);
	}
}
