// Stands in for the Meituan delivery open platform that 273_mtps posts to (a form per call at the
// channel config's serviceUrl + action: appkey, timestamp, sign and the call's fields; answer
// {"code":0,"data":{...}} or {"code":n,"message":...}); served by the program under /stubs/mtps.
package com.talvibex.laser.stubs.mtps;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * order/createByShop keeps a delivery under its delivery_id and gives it a mt_peisong_id (made from the
 * count) in status 0 (waiting); order/status/query answers the kept delivery's status to its delivery_id
 * and mt_peisong_id. A call without appkey, timestamp or sign, or of a delivery it does not keep, answers
 * an error.
 */
@RestController
public class MtpsStubController {

	private static final Map<String, JSONObject> DELIVERIES = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/mtps/order/createByShop", produces = "application/json;charset=UTF-8")
	public String create(@RequestParam Map<String, String> form) {
		if (null == form.get("appkey") || null == form.get("timestamp") || null == form.get("sign")) {
			return answer(1, "appkey, timestamp and sign are required", null);
		}
		if (null == form.get("delivery_id") || null == form.get("order_id") || null == form.get("receiver_address")) {
			return answer(2, "delivery_id, order_id and receiver_address are required", null);
		}
		JSONObject delivery = new JSONObject(new HashMap<String, Object>(form));
		synchronized (DELIVERIES) {
			delivery.put("mt_peisong_id", "MT" + (DELIVERIES.size() + 1) + "-" + form.get("delivery_id"));
			delivery.put("status", 0);
			DELIVERIES.put(form.get("delivery_id"), delivery);
		}
		JSONObject data = new JSONObject();
		data.put("delivery_id", delivery.get("delivery_id"));
		data.put("mt_peisong_id", delivery.get("mt_peisong_id"));
		data.put("order_id", delivery.get("order_id"));
		return answer(0, null, data);
	}

	@PostMapping(value = "/stubs/mtps/order/status/query", produces = "application/json;charset=UTF-8")
	public String status(@RequestParam Map<String, String> form) {
		if (null == form.get("appkey") || null == form.get("timestamp") || null == form.get("sign")) {
			return answer(1, "appkey, timestamp and sign are required", null);
		}
		JSONObject delivery;
		synchronized (DELIVERIES) {
			delivery = DELIVERIES.get(form.get("delivery_id"));
		}
		if (null == delivery || !delivery.getString("mt_peisong_id").equals(form.get("mt_peisong_id"))) {
			return answer(3, "no delivery " + form.get("delivery_id") + "/" + form.get("mt_peisong_id"), null);
		}
		JSONObject data = new JSONObject();
		data.put("delivery_id", delivery.get("delivery_id"));
		data.put("mt_peisong_id", delivery.get("mt_peisong_id"));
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
