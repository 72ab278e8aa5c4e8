// Stands in for the movie-ticket open api that 310_data's XuankuaService calls (cities, movies,
// cinemas, shows, seat maps, seat orders, member sign-in codes); served by the program under /stubs/xuankua/.
package com.talvibex.laser.stubs.xuankua;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small movie-ticket api. POST /stubs/xuankua/data/{method}?key= keeps the JSON data a call of
 * that method answers when its own fields (system fields left out, sorted by name) join with ","
 * to the key. POST /stubs/xuankua/ takes the calls (form fields, appkey and sign required, else
 * code 4001): xuankua.order.create.v2 keeps an order (status N) and marks its seats sold in the
 * kept seat map of its show; xuankua.order.detail.v2 answers it ({order}); xuankua.order.cancel
 * and xuankua.order.pay.notify move it to C or S (unknown order: 3001); xuankua.member.get.authcode
 * answers a code for the mobile (none: 2001); any other method its kept data (none: 3004).
 * Answers {success, data} or {success false, error {code, desp}}.
 */
@RestController
public class XuankuaStubController {

	private static final List<String> SYSTEM = Arrays.asList("appkey", "method", "timestamp", "v", "format", "signmethod", "sign");
	private static final Map<String, Object> DATA = new ConcurrentHashMap<String, Object>();
	private static final Map<String, JSONObject> ORDERS = new ConcurrentHashMap<String, JSONObject>();
	private static final AtomicLong SEQ = new AtomicLong();

	@PostMapping(value = "/stubs/xuankua/data/{method}", produces = "application/json;charset=UTF-8")
	public String data(@PathVariable("method") String method, @RequestParam(value = "key", defaultValue = "") String key,
			@RequestBody String body) {
		DATA.put(method + "|" + key, JSON.parse(body));
		return answer("0000", "ok", null);
	}

	@PostMapping(value = "/stubs/xuankua/", produces = "application/json;charset=UTF-8")
	public synchronized String call(@RequestParam Map<String, String> form) {
		if (null == form.get("appkey") || null == form.get("sign")) {
			return answer("4001", "appkey and sign required", null);
		}
		String method = form.get("method");
		Map<String, String> fields = new TreeMap<String, String>(form);
		fields.keySet().removeAll(SYSTEM);
		JSONObject order = null == form.get("tradeno") ? null : ORDERS.get(form.get("tradeno"));
		if ("xuankua.order.create.v2".equals(method)) {
			order = new JSONObject();
			order.put("tradeno", "XK" + SEQ.incrementAndGet());
			order.put("orderstatus", "N");
			order.putAll(fields);
			ORDERS.put(order.getString("tradeno"), order);
			sold(form.get("opiid"), form.get("seatids"));
			return answer("0000", "ok", order);
		}
		if ("xuankua.order.detail.v2".equals(method) || "xuankua.order.cancel".equals(method)
				|| "xuankua.order.pay.notify".equals(method)) {
			if (null == order) {
				return answer("3001", "no order " + form.get("tradeno"), null);
			}
			if ("xuankua.order.cancel".equals(method)) {
				order.put("orderstatus", "C");
			} else if ("xuankua.order.pay.notify".equals(method)) {
				order.put("orderstatus", "S");
				order.put("partnerTradeno", form.get("partnerTradeno"));
				return answer("0000", "ok", "SUCCESS");
			}
			JSONObject detail = new JSONObject();
			detail.put("order", order);
			return answer("0000", "ok", detail);
		}
		if ("xuankua.member.get.authcode".equals(method)) {
			if (null == form.get("mobile") || form.get("mobile").isEmpty()) {
				return answer("2001", "mobile required", null);
			}
			JSONObject code = new JSONObject();
			code.put("authCode", "AC" + Integer.toHexString(form.get("mobile").hashCode()));
			return answer("0000", "ok", code);
		}
		Object data = DATA.get(method + "|" + String.join(",", fields.values()));
		return null == data ? answer("3004", "no data of " + method + " for " + fields, null) : answer("0000", "ok", data);
	}

	/** the seats of the order are no longer free (status 0) in the kept seat map of its show */
	private static void sold(String opiid, String seatids) {
		Object map = DATA.get("xuankua.opi.seat|" + opiid);
		if (!(map instanceof JSONObject) || null == seatids) {
			return;
		}
		JSONArray seats = ((JSONObject) map).getJSONArray("seatList");
		for (int i = 0; null != seats && i < seats.size(); i++) {
			if (Arrays.asList(seatids.split(",")).contains(seats.getJSONObject(i).getString("seatid"))) {
				seats.getJSONObject(i).put("status", 0);
			}
		}
	}

	private static String answer(String code, String msg, Object data) {
		JSONObject answer = new JSONObject();
		answer.put("success", "0000".equals(code));
		if ("0000".equals(code)) {
			answer.put("data", data);
		} else {
			JSONObject error = new JSONObject();
			error.put("code", code);
			error.put("desp", msg);
			answer.put("error", error);
		}
		return answer.toJSONString();
	}
}
