// Stands in for the Yeepay YOP legacy g3 SDK (com.yeepay.g3, not served by Maven Central): the
// gateway's answer {"state":"SUCCESS"|"FAILURE","result":{...},"error":{...}}.
package com.yeepay.g3.sdk.yop.client;

import java.util.Map;

import com.talvibex.laser.service.tool.util.JsonUtil;

public class YopResponse {

	private String state;
	private Object result;
	private Object error;
	private String stringResult;

	public boolean isSuccess() {
		return "SUCCESS".equals(state);
	}

	public Object getResult() {
		return result;
	}

	/** the result as JSON text */
	public String getStringResult() {
		return stringResult;
	}

	public <T> T unmarshal(Class<T> type) {
		return null == stringResult ? null : JsonUtil.buildNormalBinder().getJsonToObject(stringResult, type);
	}

	static YopResponse of(String body) {
		YopResponse response = new YopResponse();
		Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		if (null == map) {
			response.state = "FAILURE";
			response.error = body;
			return response;
		}
		response.state = String.valueOf(map.get("state"));
		response.result = map.get("result");
		response.error = map.get("error");
		response.stringResult = null == response.result ? null : JsonUtil.buildNormalBinder().toJson(response.result);
		return response;
	}

	@Override
	public String toString() {
		return "YopResponse[state=" + state + ", result=" + stringResult + ", error=" + error + "]";
	}
}
