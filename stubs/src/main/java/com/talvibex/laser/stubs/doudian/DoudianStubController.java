// Stands in for the Douyin shop (Doudian) open platform that 257_fxg's SDK client posts to (a form per call:
// app_key, method, access_token, param_json (snake_case JSON), timestamp, v, sign_method, sign; answer
// {"err_no":0,"message":"success","data":...}), and for the fulfilment gateway in front of it that 257_fxg's
// Apimfacade posts to (JSON body, query api_key, nonce_str, timestamp, sign); served by the program under /stubs/doudian.
package com.talvibex.laser.stubs.doudian;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small shop platform. An order is put with POST /stubs/doudian/put/order (JSON: shop_id and the order
 * detail as order.orderDetail answers it: order_id, post_addr, sku_order_list ...). token.create gives a
 * shop a token; order.orderDetail answers the kept order of shop_order_id to its shop's token;
 * order.logisticsAddMultiPack keeps a shipment of a kept order; logistics.newCreateOrder keeps a waybill
 * (track_no made from the order id and the count).
 * An after-sale is put with POST /stubs/doudian/put/aftersale (JSON: shop_id and the detail as afterSale.Detail
 * answers it: process_info.after_sale_info with its after_sale_id, order_info); afterSale.Detail answers the kept
 * after-sale of after_sale_id to its shop's token (put again to change it).
 * The fulfilment gateway in front of it (257_fxg's Apimfacade, config host/apimServiceUrl) under /stubs/doudian/apim/
 * (two segments or more below it): a call without api_key and sign in its query answers an error; .../token gives a token for the body's key and secret;
 * .../afterSale.Operate (with a token it gave, header access_token) keeps the operation for each of its items'
 * aftersale_id (GET /stubs/doudian/apim/operated?aftersale_id=).
 * GET /stubs/doudian/kept/{order_id} lists the shipments and waybills kept for an order. A call without
 * app_key, sign or param_json, or with a token it did not give, answers an error.
 */
@RestController
public class DoudianStubController {

	private static final Map<String, JSONObject> ORDERS = new HashMap<String, JSONObject>();

	private static final Map<String, JSONObject> AFTERSALES = new HashMap<String, JSONObject>();

	private static final Map<String, String> GATEWAY_TOKENS = new HashMap<String, String>();

	private static final Map<String, JSONArray> OPERATED = new HashMap<String, JSONArray>();

	private static final Map<String, String> TOKENS = new HashMap<String, String>();

	private static final Map<String, JSONArray> KEPT = new HashMap<String, JSONArray>();

	@PostMapping(value = "/stubs/doudian/put/order", produces = "application/json;charset=UTF-8")
	public String putOrder(@RequestBody String body) {
		JSONObject order = JSONObject.parseObject(body);
		if (null == order.getString("order_id") || null == order.getString("shop_id")) {
			return answer(1, "order_id and shop_id are required", null);
		}
		synchronized (ORDERS) {
			ORDERS.put(order.getString("order_id"), order);
		}
		return answer(0, "success", null);
	}

	@PostMapping(value = "/stubs/doudian/put/aftersale", produces = "application/json;charset=UTF-8")
	public synchronized String putAftersale(@RequestBody String body) {
		JSONObject aftersale = JSONObject.parseObject(body);
		JSONObject info = null == aftersale.getJSONObject("process_info") ? null : aftersale.getJSONObject("process_info").getJSONObject("after_sale_info");
		if (null == info || null == info.getString("after_sale_id") || null == aftersale.getString("shop_id")) {
			return answer(1, "process_info.after_sale_info.after_sale_id and shop_id are required", null);
		}
		AFTERSALES.put(info.getString("after_sale_id"), aftersale);
		return answer(0, "success", null);
	}

	@PostMapping(value = "/stubs/doudian/{group}/{name}", produces = "application/json;charset=UTF-8")
	public synchronized String api(@PathVariable("group") String group, @PathVariable("name") String name, @RequestParam Map<String, String> form) {
		String method = group + "." + name;
		if (null == form.get("app_key") || null == form.get("sign") || null == form.get("param_json")) {
			return answer(1, "app_key, sign and param_json are required", null);
		}
		JSONObject param = JSONObject.parseObject(form.get("param_json"));
		if ("token.create".equals(method)) {
			String shopId = param.getString("shop_id");
			if (null == shopId) {
				return answer(1, "shop_id is required", null);
			}
			String token = "tk-" + shopId + "-" + (TOKENS.size() + 1);
			TOKENS.put(token, shopId);
			JSONObject data = new JSONObject();
			data.put("access_token", token);
			data.put("refresh_token", "rf-" + token);
			data.put("expires_in", 604800);
			data.put("shop_id", shopId);
			return answer(0, "success", data);
		}
		String shopId = TOKENS.get(form.get("access_token"));
		if (null == shopId) {
			return answer(2, "access_token is not valid", null);
		}
		if ("afterSale.Detail".equals(method)) {
			JSONObject aftersale = AFTERSALES.get(param.getString("after_sale_id"));
			if (null == aftersale || !shopId.equals(aftersale.getString("shop_id"))) {
				return answer(3, "the shop has no after-sale " + param.getString("after_sale_id"), null);
			}
			return answer(0, "success", aftersale);
		}
		String orderId = param.getString("order_id");
		if ("order.orderDetail".equals(method)) {
			orderId = param.getString("shop_order_id");
		} else if ("logistics.newCreateOrder".equals(method)) {
			JSONArray infos = param.getJSONArray("order_infos");
			orderId = null == infos || infos.isEmpty() ? null : infos.getJSONObject(0).getString("order_id");
		}
		JSONObject order;
		synchronized (ORDERS) {
			order = ORDERS.get(orderId);
		}
		if (null == order || !shopId.equals(order.getString("shop_id"))) {
			return answer(3, "the shop has no order " + orderId, null);
		}
		JSONArray kept = KEPT.computeIfAbsent(orderId, k -> new JSONArray());
		if ("order.orderDetail".equals(method)) {
			JSONObject data = new JSONObject();
			data.put("shop_order_detail", order);
			return answer(0, "success", data);
		}
		if ("order.logisticsAddMultiPack".equals(method)) {
			if (null == param.getJSONArray("pack_list") || param.getJSONArray("pack_list").isEmpty()) {
				return answer(4, "pack_list is required", null);
			}
			param.put("method", method);
			kept.add(param);
			JSONObject data = new JSONObject();
			data.put("pack_id", orderId + "-" + kept.size());
			return answer(0, "success", data);
		}
		if ("logistics.newCreateOrder".equals(method)) {
			String trackNo = "DY" + orderId + kept.size();
			param.put("method", method);
			param.put("track_no", trackNo);
			kept.add(param);
			JSONObject info = new JSONObject();
			info.put("order_id", orderId);
			info.put("track_no", trackNo);
			JSONObject data = new JSONObject();
			data.put("ebill_infos", new JSONArray(java.util.Collections.singletonList(info)));
			return answer(0, "success", data);
		}
		return answer(5, "unknown method " + method, null);
	}

	@PostMapping(value = "/stubs/doudian/apim/**", produces = "application/json;charset=UTF-8")
	public synchronized String gateway(HttpServletRequest request, @RequestHeader(value = "access_token", required = false) String token,
			@RequestParam Map<String, String> query, @RequestBody String body) {
		JSONObject call = JSONObject.parseObject(body), a = new JSONObject();
		String path = request.getRequestURI();
		if (null == query.get("api_key") || null == query.get("sign")) {
			a.put("code", "401");
			a.put("msg", "api_key and sign are required");
		} else if (path.endsWith("/token") && null != call.getString("key") && null != call.getString("secret")) {
			String issued = "gw-" + call.getString("key") + "-" + (GATEWAY_TOKENS.size() + 1);
			GATEWAY_TOKENS.put(issued, call.getString("key"));
			a.put("access_token", issued);
			a.put("expires_at", String.valueOf(System.currentTimeMillis() / 1000 + 7200));
		} else if (path.endsWith("afterSale.Operate") && GATEWAY_TOKENS.containsKey(token) && null != call.getJSONArray("items")) {
			for (Object item : call.getJSONArray("items")) {
				OPERATED.computeIfAbsent(((JSONObject) item).getString("aftersale_id"), k -> new JSONArray()).add(call);
			}
			a.put("code", 0);
			a.put("msg", "success");
		} else {
			a.put("code", "400");
			a.put("msg", "not served: " + path);
		}
		return a.toJSONString();
	}

	@GetMapping(value = "/stubs/doudian/apim/operated", produces = "application/json;charset=UTF-8")
	public synchronized String operated(@RequestParam("aftersale_id") String aftersaleId) {
		return OPERATED.getOrDefault(aftersaleId, new JSONArray()).toJSONString();
	}

	@GetMapping(value = "/stubs/doudian/kept/{orderId}", produces = "application/json;charset=UTF-8")
	public synchronized String kept(@PathVariable("orderId") String orderId) {
		return KEPT.getOrDefault(orderId, new JSONArray()).toJSONString();
	}

	private static String answer(int errNo, String message, Object data) {
		JSONObject a = new JSONObject();
		a.put("err_no", errNo);
		a.put("message", message);
		if (null != data) {
			a.put("data", data);
		}
		return a.toJSONString();
	}
}
