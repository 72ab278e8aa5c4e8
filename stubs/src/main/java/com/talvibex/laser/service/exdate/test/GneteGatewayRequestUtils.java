// Stands in for the wallet gateway's demo SDK (GneteGatewayRequestUtils of its Java access demo), which
// Maven Central does not serve. The wallet is a payment: without the gateway and its signing this
// stand-in refuses every call (rspCode "99999"), so no balance, ticket or payment is ever granted.
package com.talvibex.laser.service.exdate.test;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

public class GneteGatewayRequestUtils {

	/** {"response": {"rspCode":"99999","rspResult":...}} for the gateway method with its biz content */
	public static JSONObject callGneteGateway(String method, String bizContent) throws IOException {
		JSONObject response = new JSONObject();
		response.put("rspCode", "99999");
		response.put("rspResult", "wallet gateway not available: " + method + " refused");
		response.put("msgBody", "{}");
		JSONObject answer = new JSONObject();
		answer.put("response", response.toJSONString());
		return answer;
	}
}
