package com.talvibex.laser.service.tool.json;

import java.util.ArrayList;

/**
 * A JSON array of objects read from text.
 */
public class JSONArray extends ArrayList<JSONObject> {

	private static final long serialVersionUID = -5160390581420617095L;

	/** The objects the text holds, in order; empty for blank text. */
	public static JSONArray json2array(String json) {
		JSONArray jsonArray = new JSONArray();
		if (null == json || json.trim().isEmpty()) {
			return jsonArray;
		}
		for (Object item : com.alibaba.fastjson.JSON.parseArray(json)) {
			jsonArray.add(null == item ? null : JSONObject.json2object(com.alibaba.fastjson.JSON.toJSONString(item)));
		}
		return jsonArray;
	}

	/** The object at the index (fastjson's JSONArray.getJSONObject). */
	public JSONObject getJSONObject(int index) {
		return get(index);
	}
}
