// Stands in for the shop platform (Youzan) gateway that 304_yz's channel services call at the channel
// config's serviceUrl: goods posted as a form (answer {"data":...} or {"error":{"msg":...}}), an order
// asked for by GET (answer {"errcode":"0","errmsg":...,"data":order} or errcode 1); served under /stubs/yz.
package com.talvibex.laser.stubs.yz;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/yz/goods (form) keeps the goods pushed under its app_food_code (GET /stubs/yz/kept/goods/{code}
 * shows it; a push without app_food_code answers an error). POST /stubs/yz/put/order (JSON, fBillNo) keeps
 * an order; GET /stubs/yz/order?order_id= answers the order kept under that number (none: errcode 1).
 */
@RestController
public class YzStubController {

	private static final Map<String, JSONObject> GOODS = new HashMap<String, JSONObject>();

	private static final Map<String, JSONObject> ORDERS = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/yz/goods", produces = "application/json;charset=UTF-8")
	public String goods(@RequestParam Map<String, String> form) {
		JSONObject a = new JSONObject();
		String code = form.get("app_food_code");
		if (null == code || code.isEmpty()) {
			JSONObject error = new JSONObject();
			error.put("msg", "app_food_code is required");
			a.put("error", error);
			return a.toJSONString();
		}
		synchronized (GOODS) {
			GOODS.put(code, new JSONObject(new HashMap<String, Object>(form)));
		}
		a.put("data", "ok");
		return a.toJSONString();
	}

	@GetMapping(value = "/stubs/yz/kept/goods/{code}", produces = "application/json;charset=UTF-8")
	public String keptGoods(@PathVariable("code") String code) {
		synchronized (GOODS) {
			JSONObject g = GOODS.get(code);
			return null == g ? "{}" : g.toJSONString();
		}
	}

	@PostMapping(value = "/stubs/yz/put/order", produces = "application/json;charset=UTF-8")
	public String putOrder(@RequestBody String body) {
		JSONObject o = JSONObject.parseObject(body);
		synchronized (ORDERS) {
			ORDERS.put(o.getString("fBillNo"), o);
		}
		return "{\"errcode\":\"0\",\"errmsg\":\"ok\"}";
	}

	@GetMapping(value = "/stubs/yz/order", produces = "application/json;charset=UTF-8")
	public String order(@RequestParam(value = "order_id", required = false) String orderId) {
		JSONObject a = new JSONObject();
		JSONObject o;
		synchronized (ORDERS) {
			o = null == orderId ? null : ORDERS.get(orderId);
		}
		if (null == o) {
			a.put("errcode", "1");
			a.put("errmsg", "no order " + orderId);
			return a.toJSONString();
		}
		a.put("errcode", "0");
		a.put("errmsg", "ok");
		a.put("data", o);
		return a.toJSONString();
	}
}
