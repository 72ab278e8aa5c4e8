// Stands in for Yeepay's YOP gateway (300_yb, 301_ybweb through the g3 SDK stand-in YopRsaClient): a
// form POST to yop.sdk.server-root + the api uri with the YOP RSA Authorization header, answered
// {"state":"SUCCESS","result":{...}} or {"state":"FAILURE","error":{...}}; served under /stubs/yop.
package com.talvibex.laser.stubs.yop;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small Yeepay. trade/order keeps the order (parentMerchantNo, merchantNo, orderId, orderAmount,
 * hmac required; an orderId already kept is refused) unpaid (PROCESSING), with a cashier token of
 * its own. A call without the YOP Authorization header is refused. Kept orders at
 * GET /stubs/yop/test/order?orderId=. Signatures are not checked.
 */
@RestController
public class YopStubController {

	private static final Map<String, JSONObject> ORDERS = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/yop/rest/v1.0/sys/trade/order", produces = "application/json;charset=UTF-8")
	public String order(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestParam Map<String, String> form) {
		if (null == authorization || !authorization.startsWith("YOP-RSA2048-SHA256 ")) {
			return failure("40020", "authorization required");
		}
		for (String key : new String[] { "parentMerchantNo", "merchantNo", "orderId", "orderAmount", "hmac" }) {
			if (null == form.get(key) || form.get(key).isEmpty()) {
				return failure("40042", key + " is required");
			}
		}
		synchronized (ORDERS) {
			if (ORDERS.containsKey(form.get("orderId"))) {
				return failure("OPR00010", "order " + form.get("orderId") + " exists");
			}
			JSONObject order = new JSONObject(new HashMap<String, Object>(form));
			order.put("token", UUID.randomUUID().toString().replace("-", ""));
			order.put("status", "PROCESSING");
			ORDERS.put(form.get("orderId"), order);
			return success(new JSONObject().fluentPut("code", "OPR00000").fluentPut("orderId", form.get("orderId"))
					.fluentPut("token", order.get("token")));
		}
	}

	@GetMapping(value = "/stubs/yop/test/order", produces = "application/json;charset=UTF-8")
	public String order(@RequestParam("orderId") String orderId) {
		synchronized (ORDERS) {
			JSONObject order = ORDERS.get(orderId);
			return null == order ? "{}" : order.toJSONString();
		}
	}

	private static String success(JSONObject result) {
		return new JSONObject().fluentPut("state", "SUCCESS").fluentPut("result", result).toJSONString();
	}

	private static String failure(String code, String message) {
		return new JSONObject().fluentPut("state", "FAILURE")
				.fluentPut("error", new JSONObject().fluentPut("code", code).fluentPut("message", message)).toJSONString();
	}
}
