package com.talvibex.laser.service.tool.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A JSON object read from text: fastjson's JSONObject (get, getString, getBigDecimal, ...) with
 * the platform's factory method. Its nested objects are HashMaps and its arrays ArrayLists, as
 * its callers cast them (479_sap's pushes: (HashMap) get("data"), (ArrayList) ...get("list")).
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
		JSONObject object = com.alibaba.fastjson.JSON.parseObject(json, JSONObject.class);
		if (null != object) {
			for (Map.Entry<String, Object> entry : object.entrySet()) {
				entry.setValue(plain(entry.getValue()));
			}
		}
		return object;
	}

	/** A nested object or array (fastjson's) as HashMap / ArrayList, all the way down. */
	@SuppressWarnings("unchecked")
	private static Object plain(Object value) {
		if (value instanceof Map) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
				map.put(String.valueOf(entry.getKey()), plain(entry.getValue()));
			}
			return map;
		}
		if (value instanceof List) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (Object item : (List<Object>) value) {
				list.add(plain(item));
			}
			return list;
		}
		return value;
	}

	/** A nested object or array as its JSON text, as fastjson gives it; any other value as fastjson's getString. */
	@Override
	public String getString(String key) {
		Object value = get(key);
		if (value instanceof Map || value instanceof List) {
			return com.alibaba.fastjson.JSON.toJSONString(value);
		}
		return super.getString(key);
	}
}
