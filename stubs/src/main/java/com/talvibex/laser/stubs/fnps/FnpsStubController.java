// Stands in for the Fengniao delivery open platform that 255_fnps posts to (a form per call at the
// channel config's serviceUrl: app_id, merchant_id, timestamp, sign and the call's fields; answer
// {"code":0,"data":{...}} or {"code":n,"message":...}); served by the program under /stubs/fnps.
package com.talvibex.laser.stubs.fnps;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * order/create keeps a delivery under its delivery_id and gives it a fnps_id (the delivery id 255_fnps reads, the name its status messages carry; made from the
 * count) in status 0 (waiting); order/status answers the kept delivery's status to its delivery_id
 * and fnps_id. A call without app_id, timestamp or sign, or of a delivery it does not keep, answers
 * an error.
 */
@RestController
public class FnpsStubController {

	private static final Map<String, JSONObject> DELIVERIES = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/fnps/order/create", produces = "application/json;charset=UTF-8")
	public String create(@RequestParam Map<String, String> form) {
		if (null == form.get("app_id") || null == form.get("timestamp") || null == form.get("sign")) {
			return answer(1, "app_id, timestamp and sign are required", null);
		}
		if (null == form.get("delivery_id") || null == form.get("order_id") || null == form.get("receiver_address")) {
			return answer(2, "delivery_id, order_id and receiver_address are required", null);
		}
		JSONObject delivery = new JSONObject(new HashMap<String, Object>(form));
		synchronized (DELIVERIES) {
			delivery.put("fnps_id", "FN" + (DELIVERIES.size() + 1) + "-" + form.get("delivery_id"));
			delivery.put("status", 0);
			DELIVERIES.put(form.get("delivery_id"), delivery);
		}
		JSONObject data = new JSONObject();
		data.put("delivery_id", delivery.get("delivery_id"));
		data.put("fnps_id", delivery.get("fnps_id"));
		data.put("order_id", delivery.get("order_id"));
		return answer(0, null, data);
	}

	@PostMapping(value = "/stubs/fnps/order/status", produces = "application/json;charset=UTF-8")
	public String status(@RequestParam Map<String, String> form) {
		if (null == form.get("app_id") || null == form.get("timestamp") || null == form.get("sign")) {
			return answer(1, "app_id, timestamp and sign are required", null);
		}
		JSONObject delivery;
		synchronized (DELIVERIES) {
			delivery = DELIVERIES.get(form.get("delivery_id"));
		}
		if (null == delivery || !delivery.getString("fnps_id").equals(form.get("fnps_id"))) {
			return answer(3, "no delivery " + form.get("delivery_id") + "/" + form.get("fnps_id"), null);
		}
		JSONObject data = new JSONObject();
		data.put("delivery_id", delivery.get("delivery_id"));
		data.put("fnps_id", delivery.get("fnps_id"));
		data.put("status", delivery.get("status"));
		return answer(0, null, data);
	}

	private static String answer(int code, String message, Object data) {
		JSONObject a = new JSONObject();
		a.put("code", code);
		a.put("message", message);
		a.put("data", data);
		return a.toJSONString();
	}
}
