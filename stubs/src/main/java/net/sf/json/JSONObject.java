// Stands in for json-lib's JSONObject (net.sf.json, json-lib 2.4 is not served on Maven Central here): the
// fromObject(bean or map) and toString() that 261_jd's JdHelper calls, done with fastjson.
package net.sf.json;

import com.alibaba.fastjson.JSON;

public class JSONObject {

	private final com.alibaba.fastjson.JSONObject json;

	private JSONObject(com.alibaba.fastjson.JSONObject json) {
		this.json = json;
	}

	public static JSONObject fromObject(Object object) {
		if (object instanceof String) {
			return new JSONObject(JSON.parseObject((String) object));
		}
		return new JSONObject((com.alibaba.fastjson.JSONObject) JSON.toJSON(object));
	}

	@Override
	public String toString() {
		return json.toJSONString();
	}
}
