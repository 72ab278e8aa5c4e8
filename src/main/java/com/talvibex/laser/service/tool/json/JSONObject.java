package com.talvibex.laser.service.tool.json;

/**
 * A JSON object read from text: fastjson's JSONObject (get, getString, getBigDecimal, ...) with
 * the platform's factory method.
 */
public class JSONObject extends com.alibaba.fastjson.JSONObject {

	private static final long serialVersionUID = 1L;

	public JSONObject() {
		super();
	}

	/** The object of the JSON text; null for blank text. */
	public static JSONObject json2object(String json) {
		if (null == json || json.trim().isEmpty()) {
			return null;
		}
		return com.alibaba.fastjson.JSON.parseObject(json, JSONObject.class);
	}
}
