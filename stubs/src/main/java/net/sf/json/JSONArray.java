// Stands in for json-lib's JSONArray (net.sf.json, json-lib 2.4 is not served on Maven Central here): the
// fromObject(JSON text, list or array) that 028's PosterCon calls, done with fastjson.
package net.sf.json;

import com.alibaba.fastjson.JSON;

public class JSONArray {

	private final com.alibaba.fastjson.JSONArray json;

	private JSONArray(com.alibaba.fastjson.JSONArray json) {
		this.json = json;
	}

	public static JSONArray fromObject(Object object) {
		if (object instanceof String) {
			return new JSONArray(JSON.parseArray((String) object));
		}
		return new JSONArray((com.alibaba.fastjson.JSONArray) JSON.toJSON(object));
	}

	@Override
	public String toString() {
		return json.toJSONString();
	}
}
