// Stands in for the "be" distribution channel's open api (238_be): a form POST of the call (its "body"
// a JSON text, "timestamp", "sign") to <serviceUrl>, answered {"body":{"errno":0,"error":"success",
// "data":{...}}}; served by the program under /stubs/be.
package com.talvibex.laser.stubs.be;

import com.alibaba.fastjson.JSONArray;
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
 * A small "be" shop platform. A shop is put with POST /stubs/be/put/shop (JSON with shop_id, name,
 * phone, address, longitude ...). POST /stubs/be/{cmd} keeps the call under its body's shop_id;
 * shop.get answers the kept shop (none: error "shop not exist", no data), shop.update, shop.open and
 * shop.close change it (unknown shop: the same error); an order.* call of a kept shop answers its body (none
 * without order_id); a sku.* call keeps the value of its "id:value" (skuid_price, skuid_stocks or custom_sku_id) under
 * the shop's skus, id, cmd. A call without "body" or "sign" answers an
 * error. GET /stubs/be/calls?shop_id= lists the calls kept for a shop, GET /stubs/be/shop?shop_id= the shop.
 */
@RestController
public class BeStubController {

	private static final Map<String, JSONObject> SHOPS = new HashMap<String, JSONObject>();

	private static final Map<String, JSONArray> CALLS = new HashMap<String, JSONArray>();

	@PostMapping(value = "/stubs/be/put/shop", produces = "application/json;charset=UTF-8")
	public String putShop(@RequestBody String json) {
		JSONObject shop = JSONObject.parseObject(json);
		if (null == shop.getString("shop_id")) {
			return answer(1, "shop_id is required", null);
		}
		synchronized (SHOPS) {
			SHOPS.put(shop.getString("shop_id"), shop);
		}
		return answer(0, "success", null);
	}

	@PostMapping(value = "/stubs/be/{cmd}", produces = "application/json;charset=UTF-8")
	public String call(@PathVariable("cmd") String cmd, @RequestParam Map<String, String> form) {
		if (null == form.get("body") || null == form.get("sign")) {
			return answer(2, "body and sign are required", null);
		}
		JSONObject body = JSONObject.parseObject(form.get("body"));
		String shopId = body.getString("shop_id");
		synchronized (SHOPS) {
			CALLS.computeIfAbsent(String.valueOf(shopId), k -> new JSONArray())
					.add(new JSONObject(new HashMap<String, Object>(form)).fluentPut("cmd", cmd));
			JSONObject shop = SHOPS.get(shopId);
			if (null == shop) {
				return answer(101, "shop not exist", null);
			}
			if ("shop.update".equals(cmd)) {
				shop.putAll(body);
			} else if ("shop.open".equals(cmd) || "shop.close".equals(cmd)) {
				shop.put("status", "shop.open".equals(cmd) ? 1 : 0);
			} else if (cmd.startsWith("sku.")) {
				String pair = null != body.getString("skuid_price") ? body.getString("skuid_price") : null != body.getString("skuid_stocks")
						? body.getString("skuid_stocks") : body.getString("custom_sku_id");
				if (null == pair || pair.indexOf(':') < 1) {
					return answer(5, "sku id and value required", null);
				}
				JSONObject skus = shop.containsKey("skus") ? shop.getJSONObject("skus") : new JSONObject();
				shop.put("skus", skus);
				String id = pair.substring(0, pair.indexOf(':'));
				skus.put(id, (skus.containsKey(id) ? skus.getJSONObject(id) : new JSONObject()).fluentPut(cmd, pair.substring(pair.indexOf(':') + 1)));
				return answer(0, "success", null);
			} else if (cmd.startsWith("order.")) {
				return null == body.get("order_id") ? answer(4, "order_id is required", null) : answer(0, "success", body);
			} else if (!"shop.get".equals(cmd)) {
				return answer(3, "unknown cmd " + cmd, null);
			}
			return answer(0, "success", shop);
		}
	}

	@GetMapping(value = "/stubs/be/calls", produces = "application/json;charset=UTF-8")
	public String calls(@RequestParam("shop_id") String shopId) {
		synchronized (SHOPS) {
			return CALLS.getOrDefault(shopId, new JSONArray()).toJSONString();
		}
	}

	@GetMapping(value = "/stubs/be/shop", produces = "application/json;charset=UTF-8")
	public String shop(@RequestParam("shop_id") String shopId) {
		synchronized (SHOPS) {
			return String.valueOf(SHOPS.get(shopId));
		}
	}

	private static String answer(int errno, String error, JSONObject data) {
		JSONObject body = new JSONObject().fluentPut("errno", errno).fluentPut("error", error);
		if (null != data) {
			body.put("data", data);
		}
		return new JSONObject().fluentPut("body", body).toJSONString();
	}
}
