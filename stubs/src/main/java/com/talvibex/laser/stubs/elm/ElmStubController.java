// Stands in for the delivery platform's open api that 079_fuji's dealRefund calls for a "be" order (one
// form post per call: cmd, source, ticket, timestamp, version, encrypt, body (JSON text), sign; answer
// {"cmd":"resp.<cmd>","body":{"errno":0,"error":"success","data":...}}), and for the token api that 254_elm's
// authorization service posts to (a form with the app's "Authorization: Basic" of key:secret), and for the
// open api 254_elm's order service posts an order's card-stock work to (JSON action, token, metas, params; answer
// {"id","result","error":{"code","message"}}); served under /stubs/elm.
package com.talvibex.laser.stubs.elm;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small delivery platform. An order's refund is put with POST /stubs/elm/put/refund (JSON: order_id,
 * type, refund_price, refund_detail: the refunded products, each with custom_sku_id, refund_id, status ...).
 * POST /stubs/elm with cmd order.partrefund.get answers the refund of the body's order_id
 * (none kept: error "order has no refund"); order.partrefund.push keeps the pushed refund (its order must
 * have a refund, and refund_products); GET /stubs/elm/pushed?order_id= lists what was pushed for it.
 * A call without source, sign or body, or another cmd, answers an error.
 * POST /stubs/elm/token (form grant_type, and refresh_token for a refresh) with the header "Authorization: Basic"
 * of key:secret issues a token of that key ({"access_token","token_type","expires_in","refresh_token"}), kept with
 * the form; GET /stubs/elm/tokens?key= lists the forms the key was issued tokens for. A call without a key and
 * secret in the header, or without grant_type, answers 401 {"error":...}.
 * POST /stubs/elm/api (JSON action, params) keeps a card-stock work (actions eleme.cardstock.decr, eleme.cardstock.incr,
 * eleme.sku.getSkuBase) under its params' orderId and answers its result; GET /stubs/elm/works?orderId= lists them.
 * Another action, or no params, answers an error. A shop (254_elm's store service): eleme.shop.updateShop keeps the
 * params' properties on the shop of params.shopId (over what it kept) and answers it; eleme.shop.getShop answers the kept
 * shop (none: an error). eleme.product.category.createCategory keeps a goods class (params shopId, name, parentId) under a
 * new numeric id and answers it; GET /stubs/elm/categories?shopId= lists a shop's. POST /stubs/elm/api/{action} takes the
 * action from its path (a call whose body carries none). Goods (254_elm's goods service): eleme.product.item.createItem
 * keeps an item (params shopId, categoryId, properties with specs) under a new numeric id, each spec under a new specId,
 * and answers it; eleme.product.item.getItemByShopIdAndExtendCode answers the shop's item with a spec of that extendCode
 * (none: an error); eleme.product.item.batchUpdatePrices sets the prices of specPrices (itemId, priceMap specId: price)
 * on the shop's items (a spec it does not keep: an error, nothing set); GET /stubs/elm/items?shopId= lists them.
 * eleme.product.item.batchUpdateStock sets the stock of each spec of stockMap (specId: stock) on the shop's items (a spec
 * it does not keep: an error, nothing set).
 */
@RestController
public class ElmStubController {

	private static final Map<String, JSONObject> REFUNDS = new HashMap<String, JSONObject>();

	private static final Map<String, JSONArray> PUSHED = new HashMap<String, JSONArray>();

	@PostMapping(value = "/stubs/elm/put/refund", produces = "application/json;charset=UTF-8")
	public String putRefund(@RequestBody String body) {
		JSONObject refund = JSONObject.parseObject(body);
		String orderId = refund.getString("order_id");
		if (null == orderId || null == refund.getJSONArray("refund_detail")) {
			return answer("put", 1, "order_id and refund_detail are required", null);
		}
		synchronized (REFUNDS) {
			REFUNDS.put(orderId, refund);
		}
		return answer("put", 0, "success", null);
	}

	@PostMapping(value = "/stubs/elm", produces = "application/json;charset=UTF-8")
	public String api(@RequestParam Map<String, String> form) {
		String cmd = form.get("cmd");
		if (null == form.get("source") || null == form.get("sign") || null == form.get("body")) {
			return answer(cmd, 1, "source, sign and body are required", null);
		}
		JSONObject body = JSONObject.parseObject(form.get("body"));
		String orderId = body.getString("order_id");
		JSONObject refund;
		synchronized (REFUNDS) {
			refund = REFUNDS.get(orderId);
		}
		if ("order.partrefund.get".equals(cmd)) {
			return null == refund ? answer(cmd, 1, "order has no refund", null) : answer(cmd, 0, "success", refund);
		}
		if ("order.partrefund.push".equals(cmd)) {
			if (null == refund || null == body.getJSONArray("refund_products")) {
				return answer(cmd, 1, null == refund ? "order has no refund" : "refund_products are required", null);
			}
			synchronized (PUSHED) {
				PUSHED.computeIfAbsent(orderId, k -> new JSONArray()).add(body);
			}
			JSONObject data = new JSONObject();
			data.put("refund_id", body.getString("refund_id"));
			return answer(cmd, 0, "success", data);
		}
		return answer(cmd, 1, "unknown cmd " + cmd, null);
	}

	private static final Map<String, JSONArray> TOKENS = new HashMap<String, JSONArray>();

	@PostMapping(value = "/stubs/elm/token", produces = "application/json;charset=UTF-8")
	public ResponseEntity<String> token(@RequestParam Map<String, String> form,
			@RequestHeader(value = "Authorization", required = false) String authorization) {
		String[] app = null;
		if (null != authorization && authorization.startsWith("Basic ")) {
			app = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
					StandardCharsets.UTF_8).split(":", 2);
		}
		if (null == app || app.length < 2 || app[0].isEmpty() || "null".equals(app[0]) || app[1].isEmpty() || "null".equals(app[1])) {
			return ResponseEntity.status(401).body("{\"error\":\"invalid_client\"}");
		}
		if (null == form.get("grant_type")) {
			return ResponseEntity.status(401).body("{\"error\":\"grant_type is required\"}");
		}
		int n;
		synchronized (TOKENS) {
			JSONArray kept = TOKENS.computeIfAbsent(app[0], k -> new JSONArray());
			kept.add(new JSONObject(new HashMap<String, Object>(form)));
			n = kept.size();
		}
		JSONObject a = new JSONObject();
		a.put("access_token", app[0] + "-" + form.get("grant_type") + "-" + n);
		a.put("token_type", "Bearer");
		a.put("expires_in", 86400);
		a.put("refresh_token", app[0] + "-refresh-" + n);
		return ResponseEntity.ok(a.toJSONString());
	}

	@GetMapping(value = "/stubs/elm/tokens", produces = "application/json;charset=UTF-8")
	public String tokens(@RequestParam("key") String key) {
		synchronized (TOKENS) {
			return TOKENS.getOrDefault(key, new JSONArray()).toJSONString();
		}
	}

	@GetMapping(value = "/stubs/elm/pushed", produces = "application/json;charset=UTF-8")
	public String pushed(@RequestParam("order_id") String orderId) {
		synchronized (PUSHED) {
			return PUSHED.getOrDefault(orderId, new JSONArray()).toJSONString();
		}
	}

	private static final Map<String, JSONArray> WORKS = new HashMap<String, JSONArray>();

	@PostMapping(value = "/stubs/elm/api", produces = "application/json;charset=UTF-8")
	public String work(@RequestBody String body) {
		JSONObject call = JSONObject.parseObject(body);
		String action = call.getString("action");
		JSONObject params = call.getJSONObject("params");
		JSONObject a = new JSONObject();
		a.put("id", String.valueOf(System.nanoTime()));
		if (null != params && "eleme.product.category.createCategory".equals(action) && null != params.get("shopId")) {
			synchronized (CATEGORIES) {
				JSONObject category = new JSONObject();
				category.put("id", ++categoryId);
				category.put("name", params.get("name"));
				category.put("parentId", params.get("parentId"));
				CATEGORIES.computeIfAbsent(params.getString("shopId"), k -> new JSONArray()).add(category);
				a.put("result", category);
			}
			return a.toJSONString();
		}
		if (null != params && ("eleme.shop.updateShop".equals(action) || "eleme.shop.getShop".equals(action))) {
			return shop(action, params, a);
		}
		if (null != params && null != action && action.startsWith("eleme.product.item.")) {
			return item(action, params, a);
		}
		if (null == params || !java.util.Arrays.asList("eleme.cardstock.decr", "eleme.cardstock.incr", "eleme.sku.getSkuBase").contains(action)) {
			JSONObject error = new JSONObject();
			error.put("code", "INVALID_PARAMS");
			error.put("message", null == params ? "params are required" : "unknown action " + action);
			a.put("error", error);
			return a.toJSONString();
		}
		synchronized (WORKS) {
			WORKS.computeIfAbsent(String.valueOf(params.get("orderId")), k -> new JSONArray()).add(call);
		}
		JSONObject result = new JSONObject();
		result.put("action", action);
		result.put("orderId", params.get("orderId"));
		a.put("result", result);
		return a.toJSONString();
	}

	private static final Map<String, JSONObject> SHOPS = new HashMap<String, JSONObject>();

	private static final Map<String, JSONArray> CATEGORIES = new HashMap<String, JSONArray>();

	private static int categoryId;

	@PostMapping(value = "/stubs/elm/api/{action:.+}", produces = "application/json;charset=UTF-8")
	public String workOf(@PathVariable("action") String action, @RequestBody String body) {
		JSONObject call = JSONObject.parseObject(body);
		call.put("action", action);
		return work(call.toJSONString());
	}

	@GetMapping(value = "/stubs/elm/categories", produces = "application/json;charset=UTF-8")
	public String categories(@RequestParam("shopId") String shopId) {
		synchronized (CATEGORIES) {
			return CATEGORIES.getOrDefault(shopId, new JSONArray()).toJSONString();
		}
	}

	private String shop(String action, JSONObject params, JSONObject a) {
		String shopId = params.getString("shopId");
		JSONObject properties = params.getJSONObject("properties");
		synchronized (SHOPS) {
			JSONObject shop = SHOPS.get(shopId);
			if ("eleme.shop.updateShop".equals(action) && null != shopId && null != properties) {
				shop = SHOPS.computeIfAbsent(shopId, k -> new JSONObject());
				shop.putAll(properties);
				shop.put("id", shopId);
			}
			if (null == shop) {
				JSONObject error = new JSONObject();
				error.put("code", "INVALID_PARAMS");
				error.put("message", null == properties && "eleme.shop.updateShop".equals(action) ? "properties are required" : "no shop " + shopId);
				a.put("error", error);
			} else {
				a.put("result", shop);
			}
		}
		return a.toJSONString();
	}

	private static final Map<String, JSONArray> ITEMS = new HashMap<String, JSONArray>();

	private static int itemId;

	private static int specId;

	private String item(String action, JSONObject params, JSONObject a) {
		String shopId = params.getString("shopId"), message = null;
		synchronized (ITEMS) {
			JSONArray items = ITEMS.computeIfAbsent(String.valueOf(shopId), k -> new JSONArray());
			if ("eleme.product.item.createItem".equals(action)) {
				JSONObject properties = params.getJSONObject("properties");
				JSONArray specs = null == properties ? null : properties.getJSONArray("specs");
				if (null == shopId || null == params.get("categoryId") || null == specs || specs.isEmpty()) {
					message = "shopId, categoryId and properties.specs are required";
				} else {
					JSONObject item = new JSONObject(properties);
					item.put("id", ++itemId);
					item.put("categoryId", params.get("categoryId"));
					for (int i = 0; i < specs.size(); i++)
						specs.getJSONObject(i).put("specId", ++specId);
					items.add(item);
					a.put("result", item);
				}
			} else if ("eleme.product.item.getItemByShopIdAndExtendCode".equals(action)) {
				for (int i = 0; i < items.size() && !a.containsKey("result"); i++)
					for (Object spec : items.getJSONObject(i).getJSONArray("specs"))
						if (null != params.get("extendCode") && params.getString("extendCode").equals(((JSONObject) spec).getString("extendCode")))
							a.put("result", items.getJSONObject(i));
				if (!a.containsKey("result"))
					message = "no item of extendCode " + params.get("extendCode") + " in shop " + shopId;
			} else if ("eleme.product.item.batchUpdatePrices".equals(action) && null != params.getJSONArray("specPrices")) {
				Map<JSONObject, Object> prices = new HashMap<JSONObject, Object>();
				for (Object o : params.getJSONArray("specPrices")) {
					JSONObject specPrice = (JSONObject) o;
					JSONObject priceMap = null == specPrice.getJSONObject("priceMap") ? new JSONObject() : specPrice.getJSONObject("priceMap");
					for (String key : priceMap.keySet()) {
						JSONObject found = null;
						for (int i = 0; i < items.size(); i++)
							if (String.valueOf(items.getJSONObject(i).get("id")).equals(String.valueOf(specPrice.get("itemId"))))
								for (Object spec : items.getJSONObject(i).getJSONArray("specs"))
									if (key.equals(String.valueOf(((JSONObject) spec).get("specId"))))
										found = (JSONObject) spec;
						if (null == found)
							message = "no spec " + key + " of item " + specPrice.get("itemId") + " in shop " + shopId;
						prices.put(found, priceMap.get(key));
					}
				}
				if (null == message) {
					JSONObject set = new JSONObject();
					for (Map.Entry<JSONObject, Object> e : prices.entrySet()) {
						e.getKey().put("price", e.getValue());
						set.put(String.valueOf(e.getKey().get("specId")), e.getValue());
					}
					a.put("result", set);
				}
			} else if ("eleme.product.item.batchUpdateStock".equals(action) && null != params.getJSONObject("stockMap")) {
				Map<JSONObject, Object> stocks = new HashMap<JSONObject, Object>();
				for (String key : params.getJSONObject("stockMap").keySet()) {
					JSONObject found = null;
					for (int i = 0; i < items.size(); i++)
						for (Object spec : items.getJSONObject(i).getJSONArray("specs"))
							if (key.equals(String.valueOf(((JSONObject) spec).get("specId"))))
								found = (JSONObject) spec;
					if (null == found)
						message = "no spec " + key + " in shop " + shopId;
					stocks.put(found, params.getJSONObject("stockMap").get(key));
				}
				if (null == message) {
					JSONObject set = new JSONObject();
					for (Map.Entry<JSONObject, Object> e : stocks.entrySet()) {
						e.getKey().put("stock", e.getValue());
						set.put(String.valueOf(e.getKey().get("specId")), e.getValue());
					}
					a.put("result", set);
				}
			} else {
				message = "unknown action " + action;
			}
		}
		if (null != message) {
			JSONObject error = new JSONObject();
			error.put("code", "INVALID_PARAMS");
			error.put("message", message);
			a.put("error", error);
		}
		return a.toJSONString();
	}

	@GetMapping(value = "/stubs/elm/items", produces = "application/json;charset=UTF-8")
	public String items(@RequestParam("shopId") String shopId) {
		synchronized (ITEMS) {
			return ITEMS.getOrDefault(shopId, new JSONArray()).toJSONString();
		}
	}

	@GetMapping(value = "/stubs/elm/works", produces = "application/json;charset=UTF-8")
	public String works(@RequestParam("orderId") String orderId) {
		synchronized (WORKS) {
			return WORKS.getOrDefault(orderId, new JSONArray()).toJSONString();
		}
	}

	private static String answer(String cmd, int errno, String error, Object data) {
		JSONObject body = new JSONObject();
		body.put("errno", errno);
		body.put("error", error);
		if (null != data) {
			body.put("data", data);
		}
		JSONObject a = new JSONObject();
		a.put("cmd", "resp." + cmd);
		a.put("body", body);
		return a.toJSONString();
	}
}
