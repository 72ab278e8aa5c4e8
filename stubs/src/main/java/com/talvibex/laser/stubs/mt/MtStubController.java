// Stands in for the meal platform's open api that 079_fuji's dealRefund calls for an "mt" order (GET
// <address>/api/v1/ecommerce/order/getOrderRefundDetail with app_id, timestamp, wm_order_id_view, sig;
// answer {"data":[refunds]} or {"data":"ng","error":{...}}); served by the program under /stubs/mt.
package com.talvibex.laser.stubs.mt;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small meal platform. An order's refund is put with POST /stubs/mt/put/refund (JSON: wm_order_id_view,
 * refund_id, ctime, utime, money, res_type, wmAppRetailForOrderPartRefundList: the refunded foods, each
 * with sku_id ...). getOrderRefundDetail answers the refunds kept for wm_order_id_view (none: "ng").
 * POST /stubs/mt/refund (the form dealRefund posts: order_id, refund_id, food, sig ...) keeps the notice
 * when the order has that refund, else "ng"; GET /stubs/mt/pushed?order_id= lists what was kept for it.
 * A call without app_id, timestamp or sig answers "ng".
 */
@RestController
public class MtStubController {

	private static final Map<String, JSONArray> REFUNDS = new HashMap<String, JSONArray>();

	private static final Map<String, JSONArray> PUSHED = new HashMap<String, JSONArray>();

	@PostMapping(value = "/stubs/mt/put/refund", produces = "application/json;charset=UTF-8")
	public String putRefund(@RequestBody String body) {
		JSONObject refund = JSONObject.parseObject(body);
		String orderId = refund.getString("wm_order_id_view");
		if (null == orderId || null == refund.getString("refund_id")) {
			return ng(1, "wm_order_id_view and refund_id are required");
		}
		synchronized (REFUNDS) {
			REFUNDS.computeIfAbsent(orderId, k -> new JSONArray()).add(refund);
		}
		return data("ok");
	}

	@GetMapping(value = "/stubs/mt/api/v1/ecommerce/order/getOrderRefundDetail", produces = "application/json;charset=UTF-8")
	public String getOrderRefundDetail(@RequestParam Map<String, String> query) {
		if (!signed(query)) {
			return ng(700, "app_id, timestamp and sig are required");
		}
		synchronized (REFUNDS) {
			JSONArray refunds = REFUNDS.get(query.get("wm_order_id_view"));
			return null == refunds ? ng(808, "order has no refund") : data(refunds);
		}
	}

	@PostMapping(value = "/stubs/mt/refund", produces = "application/json;charset=UTF-8")
	public String refund(@RequestParam Map<String, String> form) {
		if (!signed(form)) {
			return ng(700, "app_id, timestamp and sig are required");
		}
		String orderId = form.get("order_id");
		boolean known = false;
		synchronized (REFUNDS) {
			for (Object r : REFUNDS.getOrDefault(orderId, new JSONArray()))
				known |= ((JSONObject) r).getString("refund_id").equals(form.get("refund_id"));
		}
		if (!known) {
			return ng(808, "order has no refund " + form.get("refund_id"));
		}
		synchronized (PUSHED) {
			PUSHED.computeIfAbsent(orderId, k -> new JSONArray()).add(new JSONObject(new HashMap<String, Object>(form)));
		}
		return data("ok");
	}

	@GetMapping(value = "/stubs/mt/pushed", produces = "application/json;charset=UTF-8")
	public String pushed(@RequestParam("order_id") String orderId) {
		synchronized (PUSHED) {
			return PUSHED.getOrDefault(orderId, new JSONArray()).toJSONString();
		}
	}

	private static boolean signed(Map<String, String> params) {
		return null != params.get("app_id") && null != params.get("timestamp") && null != params.get("sig");
	}

	private static String data(Object data) {
		JSONObject a = new JSONObject();
		a.put("data", data);
		return a.toJSONString();
	}

	private static String ng(int code, String msg) {
		JSONObject error = new JSONObject();
		error.put("code", code);
		error.put("msg", msg);
		JSONObject a = new JSONObject();
		a.put("data", "ng");
		a.put("error", error);
		return a.toJSONString();
	}
}
