// Stands in for the JD logistics open platform that 177_erp's JdExpressServiceImpl calls through the
// LOP client (com.lop.open.api.sdk.DefaultDomainApiClient) at the tenant's JD_ENV_URL flag setting;
// served by the program under /stubs/jdlop/.
package com.talvibex.laser.stubs.jdlop;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Orders kept by waybill code: the pre-check and the create refuse an order without sender or
 * receiver (name, mobile, full address) or without cargoes; the create gives a new waybill code;
 * the trace query answers the kept order's events (created, and subscribed once subscribed); the
 * subscription needs a kept waybill.
 */
@RestController
public class JdLopStubController {

	private static final AtomicLong NEXT = new AtomicLong(1);

	/** the orders created, by waybill code */
	private final Map<String, JSONObject> orders = new ConcurrentHashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/jdlop/ecap/v1/orders/precheck", produces = "application/json;charset=UTF-8")
	public String precheck(@RequestBody JSONObject order) {
		String check = check(order);
		return null != check ? answer(false, check, null) : answer(true, "", new JSONObject());
	}

	@PostMapping(value = "/stubs/jdlop/ecap/v1/orders/create", produces = "application/json;charset=UTF-8")
	public String create(@RequestBody JSONObject order) {
		String check = check(order);
		if (null != check) {
			return answer(false, check, null);
		}
		String waybillCode = "JDV" + String.format("%012d", NEXT.getAndIncrement());
		order.put("waybillCode", waybillCode);
		JSONArray trace = new JSONArray();
		trace.add(event(waybillCode, "created"));
		order.put("traceDetails", trace);
		orders.put(waybillCode, order);
		JSONObject data = new JSONObject();
		data.put("waybillCode", waybillCode);
		return answer(true, "", data);
	}

	@PostMapping(value = "/stubs/jdlop/ecap/v1/orders/trace/query", produces = "application/json;charset=UTF-8")
	public String traceQuery(@RequestBody JSONObject query) {
		JSONObject order = find(query);
		if (null == order) {
			return answer(false, "no such order", null);
		}
		JSONObject data = new JSONObject();
		data.put("traceDetails", order.getJSONArray("traceDetails"));
		return answer(true, "", data);
	}

	@PostMapping(value = "/stubs/jdlop/ecap/v1/orders/trace/subscribe", produces = "application/json;charset=UTF-8")
	public String traceSubscribe(@RequestBody JSONObject subscription) {
		JSONObject order = find(subscription);
		if (null == order) {
			return answer(false, "no such waybill", null);
		}
		order.getJSONArray("traceDetails").add(event(order.getString("waybillCode"), "subscribed"));
		return answer(true, "", "subscribed");
	}

	/** the kept order of the waybill code, else of the order code (the order id it was created with) */
	private JSONObject find(JSONObject query) {
		String waybillCode = query.getString("waybillCode");
		if (null != waybillCode && orders.containsKey(waybillCode)) {
			return orders.get(waybillCode);
		}
		String orderCode = query.getString("orderCode");
		for (JSONObject order : orders.values()) {
			if (null != orderCode && orderCode.equals(order.getString("orderId"))) {
				return order;
			}
		}
		return null;
	}

	private static String check(JSONObject order) {
		for (String contact : new String[] { "senderContact", "receiverContact" }) {
			JSONObject c = order.getJSONObject(contact);
			if (null == c || blank(c.getString("name")) || blank(c.getString("mobile")) || blank(c.getString("fullAddress"))) {
				return contact + " is incomplete";
			}
		}
		JSONArray cargoes = order.getJSONArray("cargoes");
		return null == cargoes || cargoes.isEmpty() ? "cargoes is empty" : null;
	}

	private static JSONObject event(String waybillCode, String state) {
		JSONObject event = new JSONObject();
		event.put("waybillCode", waybillCode);
		event.put("operationTitle", state);
		event.put("operationTime", System.currentTimeMillis());
		return event;
	}

	private static boolean blank(String s) {
		return null == s || s.trim().isEmpty();
	}

	private static String answer(boolean success, String msg, Object data) {
		JSONObject result = new JSONObject();
		result.put("success", success);
		result.put("code", success ? 0 : 1);
		result.put("msg", msg);
		result.put("data", data);
		JSONObject ans = new JSONObject();
		ans.put("result", result);
		return ans.toJSONString();
	}
}
