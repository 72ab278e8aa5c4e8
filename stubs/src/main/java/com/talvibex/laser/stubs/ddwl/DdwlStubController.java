// Stands in for the Dada delivery open platform that 249_ddwl posts to (JSON per call at the channel
// config's serviceUrl + action: timestamp, signature and the order as a JSON text under body; answer
// {"status":"success","code":0,"result":{...}} or {"status":"fail","code":n,"msg":...}); served by the
// program under /stubs/ddwl.
package com.talvibex.laser.stubs.ddwl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * api/order/addOrder keeps an order under its origin_id and answers its fee (5 plus 2 a kilogram of
 * cargo_weight); a call without timestamp, signature or body, or an order without origin_id,
 * receiver_address or receiver_phone, answers fail with what is missing.
 */
@RestController
public class DdwlStubController {

	private static final Map<String, JSONObject> ORDERS = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/ddwl/api/order/addOrder", produces = "application/json;charset=UTF-8")
	public String addOrder(@RequestBody JSONObject call) {
		if (null == call.get("timestamp") || null == call.get("signature") || null == call.getString("body")) {
			return answer("fail", 1, "timestamp, signature and body are required", null);
		}
		JSONObject order = JSON.parseObject(call.getString("body"));
		for (String key : new String[] { "origin_id", "receiver_address", "receiver_phone" }) {
			if (null == order.get(key)) {
				return answer("fail", 2, key + " is required", null);
			}
		}
		BigDecimal weight = null == order.getBigDecimal("cargo_weight") ? BigDecimal.ZERO : order.getBigDecimal("cargo_weight");
		JSONObject result = new JSONObject();
		result.put("origin_id", order.get("origin_id"));
		result.put("fee", weight.multiply(new BigDecimal(2)).add(new BigDecimal(5)));
		synchronized (ORDERS) {
			ORDERS.put(order.getString("origin_id"), order);
		}
		return answer("success", 0, "成功", result);
	}

	private static String answer(String status, int code, String msg, Object result) {
		JSONObject a = new JSONObject();
		a.put("status", status);
		a.put("code", code);
		a.put("msg", msg);
		a.put("result", result);
		return a.toJSONString();
	}
}
