// Stands in for the wallet gateway's demo SDK (GneteGatewayRequestUtils of its Java access demo), which
// Maven Central does not serve. The wallet is a payment: without the gateway and its signing this
// stand-in refuses every call (rspCode "99999"), so no balance, ticket or payment is ever granted,
// unless a test's own call sets the answer for one gateway method and one request (answer(..)).
package com.talvibex.laser.service.exdate.test;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GneteGatewayRequestUtils {

	/** method -> (text the biz content holds -> response) */
	private static final Map<String, Map<String, String>> ANSWERS = new ConcurrentHashMap<String, Map<String, String>>();

	/** The gateway answers method with response for a biz content that holds the text token. */
	public static void answer(String method, String token, String response) {
		ANSWERS.computeIfAbsent(method, m -> new ConcurrentHashMap<String, String>()).put(token, response);
	}

	/** {"response": {"rspCode":"99999","rspResult":...}} for the gateway method with its biz content */
	public static JSONObject callGneteGateway(String method, String bizContent) throws IOException {
		JSONObject answer = new JSONObject();
		for (Map.Entry<String, String> set : ANSWERS.getOrDefault(method, new ConcurrentHashMap<String, String>()).entrySet()) {
			if (null != bizContent && bizContent.contains(set.getKey())) {
				answer.put("response", set.getValue());
				return answer;
			}
		}
		JSONObject response = new JSONObject();
		response.put("rspCode", "99999");
		response.put("rspResult", "wallet gateway not available: " + method + " refused");
		response.put("msgBody", "{}");
		answer.put("response", response.toJSONString());
		return answer;
	}
}
