package com.talvibex.laser.service.tool.json;

import java.util.LinkedHashMap;

/**
 * A JSON object read from text: its members by name.
 */
public class JSONObject extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 2873470511240581262L;

	/** The object the text holds; null for blank text. */
	public static JSONObject json2object(String json) {
		if (null == json || json.trim().isEmpty()) {
			return null;
		}
		JSONObject jsonObject = new JSONObject();
		jsonObject.putAll(com.alibaba.fastjson.JSON.parseObject(json));
		return jsonObject;
	}

	/** The member as text (a number or nested value as its JSON text); null when absent. */
	public String getString(String key) {
		Object value = get(key);
		if (null == value || value instanceof String) {
			return (String) value;
		}
		return value instanceof java.util.Map || value instanceof java.util.List
				? com.alibaba.fastjson.JSON.toJSONString(value) : value.toString();
	}
}
