// Stands in for the "be" distribution channel's open api (238_be): a form POST of the call (its "body"
// a JSON text, "timestamp", "sign") to <serviceUrl>, answered {"body":{"errno":0,"error":"success",
// "data":{...}}}; served by the program under /stubs/be.
package com.talvibex.laser.stubs.be;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.util.DigestUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

/**
 * A small "be" shop platform. A shop is put with POST /stubs/be/put/shop (JSON with shop_id, name,
 * phone, address, longitude ...). POST /stubs/be/{cmd} keeps the call under its body's shop_id;
 * shop.get answers the kept shop (none: error "shop not exist", no data), shop.update, shop.open and
 * shop.close change it (unknown shop: the same error); an order.* call of a kept shop answers its body (none
 * without order_id), but order.get answers the order put for the shop (POST /stubs/be/put/order?shop_id=, JSON
 * {"order":{"order_id":...},...}; none: error "order not exist"), order.delivery.get its "delivery" (the rider's name and
 * phone) with its order_id (none: "delivery not exist"); sku.shop.category.create keeps the category
 * under the shop's categorys with a new category_id (its parent_category_id "0" or a kept one, else an error),
 * sku.shop.category.get answers them as a tree (categorys: the roots, each with its children);
 * sku.create keeps the sku under the shop's skus by custom_sku_id with a new sku_id (a created one: "sku exist"),
 * sku.list answers the created sku of custom_sku_id (none: "sku not exist"); act.create keeps an activity under the
 * shop's activities with a new activity_id, act.sku.add keeps its activity_custom_skus ("sku:price;...") and answers
 * each sku the shop's skus lack as failed ("sku not exist", the lists as its error text); another sku.* call keeps the value of its "id:value" (skuid_price, skuid_stocks or custom_sku_id) under
 * the shop's skus, id, cmd. sku.update merges its body into the created sku of custom_sku_id (answering its sku_id;
 * none: "sku not exist"); sku.online/sku.offline set status 1/0 and sku.delete removes the skus of custom_sku_id
 * ("a,b", read from the body, else from the call's own fields), all of them kept or none changed ("sku not exist");
 * picture.upload (no shop) keeps the picture of its Base64 "data" and answers the url it is served at
 * (GET /stubs/be/picture/{md5 of the picture}). A call without "body" or "sign" answers an
 * error. GET /stubs/be/calls?shop_id= lists the calls kept for a shop, GET /stubs/be/shop?shop_id= the shop.
 */
@RestController
public class BeStubController {

	private static final Map<String, JSONObject> SHOPS = new HashMap<String, JSONObject>();

	private static final Map<String, JSONArray> CALLS = new HashMap<String, JSONArray>();

	private static final Map<String, byte[]> PICTURES = new HashMap<String, byte[]>();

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
			if ("picture.upload".equals(cmd)) {
				byte[] picture;
				try {
					picture = Base64.getDecoder().decode(body.getString("data"));
				} catch (RuntimeException e) {
					return answer(12, "data is not base64", null);
				}
				String name = DigestUtils.md5DigestAsHex(picture);
				PICTURES.put(name, picture);
				return answer(0, "success", new JSONObject().fluentPut("url",
						ServletUriComponentsBuilder.fromCurrentContextPath().path("/stubs/be/picture/" + name).toUriString()));
			}
			JSONObject shop = SHOPS.get(shopId);
			if (null == shop) {
				return answer(101, "shop not exist", null);
			}
			if ("shop.update".equals(cmd)) {
				shop.putAll(body);
			} else if ("shop.open".equals(cmd) || "shop.close".equals(cmd)) {
				shop.put("status", "shop.open".equals(cmd) ? 1 : 0);
			} else if ("sku.shop.category.create".equals(cmd)) {
				JSONArray categorys = shop.containsKey("categorys") ? shop.getJSONArray("categorys") : new JSONArray();
				shop.put("categorys", categorys);
				String parent = body.getString("parent_category_id");
				if (null == parent || !"0".equals(parent) && categorys.stream().noneMatch(c -> parent.equals(((JSONObject) c).getString("category_id")))) {
					return answer(6, "parent category not exist", null);
				}
				String id = String.valueOf(100 + categorys.size() + 1);
				categorys.add(new JSONObject(body).fluentPut("category_id", id));
				return answer(0, "success", new JSONObject().fluentPut("category_id", id));
			} else if ("sku.shop.category.get".equals(cmd)) {
				JSONArray categorys = shop.containsKey("categorys") ? shop.getJSONArray("categorys") : new JSONArray(), roots = new JSONArray();
				for (Object c : categorys) {
					JSONObject one = (JSONObject) c;
					if ("0".equals(one.getString("parent_category_id"))) {
						roots.add(new JSONObject(one).fluentPut("children", categorys.stream().filter(k -> one.getString("category_id")
								.equals(((JSONObject) k).getString("parent_category_id"))).collect(Collectors.toList())));
					}
				}
				return answer(0, "success", new JSONObject().fluentPut("categorys", roots));
			} else if ("sku.create".equals(cmd) || "sku.list".equals(cmd)) {
				JSONObject skus = shop.containsKey("skus") ? shop.getJSONObject("skus") : new JSONObject();
				shop.put("skus", skus);
				String custom = body.getString("custom_sku_id");
				JSONObject sku = null == custom ? null : skus.getJSONObject(custom);
				if ("sku.list".equals(cmd)) {
					if (null == sku || null == sku.get("sku_id")) {
						return answer(7, "sku not exist", null);
					}
					JSONObject one = new JSONObject().fluentPut("sku_id", sku.get("sku_id")).fluentPut("custom_sku_id", custom)
							.fluentPut("name", sku.get("name")).fluentPut("upc", sku.get("upc"));
					return answer(0, "success", new JSONObject().fluentPut("list", new JSONArray().fluentAdd(one)));
				}
				if (null == custom || null != sku && null != sku.get("sku_id")) {
					return answer(8, null == custom ? "custom_sku_id is required" : "sku exist", null);
				}
				String id = String.valueOf(1000 + skus.values().stream().filter(k -> null != ((JSONObject) k).get("sku_id")).count() + 1);
				skus.put(custom, new JSONObject(body).fluentPut("sku_id", id));
				return answer(0, "success", new JSONObject().fluentPut("sku_id", id));
			} else if ("sku.update".equals(cmd)) {
				JSONObject sku = shop.containsKey("skus") ? shop.getJSONObject("skus").getJSONObject(String.valueOf(body.get("custom_sku_id"))) : null;
				if (null == sku || null == sku.get("sku_id")) {
					return answer(7, "sku not exist", null);
				}
				sku.putAll(new JSONObject(body).fluentPut("sku_id", sku.get("sku_id")));
				return answer(0, "success", new JSONObject().fluentPut("sku_id", sku.get("sku_id")));
			} else if ("sku.online".equals(cmd) || "sku.offline".equals(cmd) || "sku.delete".equals(cmd)) {
				JSONObject skus = shop.containsKey("skus") ? shop.getJSONObject("skus") : new JSONObject();
				String ids = null != body.getString("custom_sku_id") ? body.getString("custom_sku_id") : form.get("custom_sku_id");
				if (null == ids || Arrays.stream(ids.split(",")).anyMatch(id -> !skus.containsKey(id))) {
					return answer(7, "sku not exist", null);
				}
				for (String id : ids.split(",")) {
					if ("sku.delete".equals(cmd)) {
						skus.remove(id);
					} else {
						skus.getJSONObject(id).put("status", "sku.online".equals(cmd) ? 1 : 0);
					}
				}
				return answer(0, "success", null);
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
			} else if ("act.create".equals(cmd)) {
				JSONObject acts = shop.containsKey("activities") ? shop.getJSONObject("activities") : new JSONObject();
				shop.put("activities", acts);
				String id = String.valueOf(500 + acts.size() + 1);
				acts.put(id, new JSONObject(body).fluentPut("activity_id", id));
				return answer(0, "success", new JSONObject().fluentPut("activity_id", id));
			} else if ("act.sku.add".equals(cmd)) {
				JSONObject act = shop.containsKey("activities") ? shop.getJSONObject("activities").getJSONObject(body.getString("activity_id")) : null;
				if (null == act || null == body.getString("activity_custom_skus")) {
					return answer(10, "activity not exist", null);
				}
				act.put("activity_custom_skus", body.getString("activity_custom_skus"));
				JSONArray success = new JSONArray(), failed = new JSONArray();
				for (String one : body.getString("activity_custom_skus").split(";")) {
					String id = one.split(":")[0];
					boolean has = shop.containsKey("skus") && shop.getJSONObject("skus").containsKey(id);
					(has ? success : failed).add(new JSONObject().fluentPut("customer_sku_id", id).fluentPut("error_msg", has ? null : "sku not exist"));
				}
				return failed.isEmpty() ? answer(0, "success", null)
						: answer(11, new JSONObject().fluentPut("success_list", success).fluentPut("failed_list", failed).toJSONString(), null);
			} else if ("order.get".equals(cmd)) {
				JSONObject order = shop.containsKey("orders") ? shop.getJSONObject("orders").getJSONObject(body.getString("order_id")) : null;
				return null == order ? answer(9, "order not exist", null) : answer(0, "success", order);
			} else if ("order.delivery.get".equals(cmd)) {
				JSONObject order = shop.containsKey("orders") ? shop.getJSONObject("orders").getJSONObject(body.getString("order_id")) : null;
				return null == order || null == order.get("delivery") ? answer(9, "delivery not exist", null)
						: answer(0, "success", new JSONObject(order.getJSONObject("delivery")).fluentPut("order_id", body.getString("order_id")));
			} else if (cmd.startsWith("order.")) {
				return null == body.get("order_id") ? answer(4, "order_id is required", null) : answer(0, "success", body);
			} else if (!"shop.get".equals(cmd)) {
				return answer(3, "unknown cmd " + cmd, null);
			}
			return answer(0, "success", shop);
		}
	}

	@PostMapping(value = "/stubs/be/put/order", produces = "application/json;charset=UTF-8")
	public String putOrder(@RequestParam("shop_id") String shopId, @RequestBody String json) {
		JSONObject order = JSONObject.parseObject(json);
		synchronized (SHOPS) {
			JSONObject shop = SHOPS.get(shopId);
			if (null == shop || null == order.getJSONObject("order") || null == order.getJSONObject("order").getString("order_id")) {
				return answer(1, "shop and order.order_id are required", null);
			}
			JSONObject orders = shop.containsKey("orders") ? shop.getJSONObject("orders") : new JSONObject();
			shop.put("orders", orders.fluentPut(order.getJSONObject("order").getString("order_id"), order));
		}
		return answer(0, "success", null);
	}

	@GetMapping(value = "/stubs/be/calls", produces = "application/json;charset=UTF-8")
	public String calls(@RequestParam("shop_id") String shopId) {
		synchronized (SHOPS) {
			return CALLS.getOrDefault(shopId, new JSONArray()).toJSONString();
		}
	}

	@GetMapping(value = "/stubs/be/picture/{name}", produces = "application/octet-stream")
	public byte[] picture(@PathVariable("name") String name) {
		synchronized (SHOPS) {
			return PICTURES.get(name);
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

	// The package activity's skus and the activity deletes: act.sku.batch.add keeps the
	// activity_custom_skus of its "skuInfo" [{shop_id, activity_id, ...}] on the activity and answers the skus the
	// shop's skus lack in a failed_list whose first error_msg is itself {"failed_list":[{customer_sku_id, error_msg}]};
	// act.sku.delete takes the skus of custom_sku_id ("a,b") off the activity, act.disable takes the activity off the
	// shop; an activity the shop lacks: "activity not exist".

	@PostMapping(value = "/stubs/be/act.sku.batch.add", produces = "application/json;charset=UTF-8")
	public String addBatchActivitySkus(@RequestParam Map<String, String> form) {
		JSONObject body = null == form.get("body") ? null : JSONObject.parseObject(form.get("body"));
		JSONArray infos = null == body ? null : body.getJSONArray("skuInfo");
		JSONObject info = null == infos || infos.isEmpty() ? new JSONObject() : infos.getJSONObject(0);
		synchronized (SHOPS) {
			JSONObject act = activity("act.sku.batch.add", form, info);
			if (null == act || null == info.getString("activity_custom_skus")) {
				return answer(10, "activity not exist", null);
			}
			act.put("activity_custom_skus", info.getString("activity_custom_skus"));
			JSONObject skus = SHOPS.get(info.getString("shop_id")).getJSONObject("skus");
			JSONArray failed = new JSONArray();
			for (String one : info.getString("activity_custom_skus").split(";")) {
				String id = one.split(":")[0];
				if (null == skus || !skus.containsKey(id)) {
					failed.add(new JSONObject().fluentPut("customer_sku_id", id).fluentPut("error_msg", "sku not exist"));
				}
			}
			return failed.isEmpty() ? answer(0, "success", null) : answer(11, new JSONObject().fluentPut("failed_list", new JSONArray().fluentAdd(
					new JSONObject().fluentPut("error_msg", new JSONObject().fluentPut("failed_list", failed).toJSONString()))).toJSONString(), null);
		}
	}

	@PostMapping(value = "/stubs/be/act.sku.delete", produces = "application/json;charset=UTF-8")
	public String deleteActivitySkus(@RequestParam Map<String, String> form) {
		synchronized (SHOPS) {
			JSONObject body = null == form.get("body") ? null : JSONObject.parseObject(form.get("body"));
			JSONObject act = activity("act.sku.delete", form, body);
			if (null == act || null == body.getString("custom_sku_id")) {
				return answer(10, "activity not exist", null);
			}
			List<String> gone = Arrays.asList(body.getString("custom_sku_id").split(","));
			String left = Arrays.stream(String.valueOf(act.get("activity_custom_skus")).split(";"))
					.filter(one -> !gone.contains(one.split(":")[0])).collect(Collectors.joining(";"));
			act.put("activity_custom_skus", left);
			return answer(0, "success", null);
		}
	}

	@PostMapping(value = "/stubs/be/act.disable", produces = "application/json;charset=UTF-8")
	public String disableActivity(@RequestParam Map<String, String> form) {
		synchronized (SHOPS) {
			JSONObject body = null == form.get("body") ? null : JSONObject.parseObject(form.get("body"));
			if (null == activity("act.disable", form, body)) {
				return answer(10, "activity not exist", null);
			}
			SHOPS.get(body.getString("shop_id")).getJSONObject("activities").remove(body.getString("activity_id"));
			return answer(0, "success", null);
		}
	}

	/** keeps the call under the shop of "at"; the shop's activity of at's activity_id, or null (no sign, shop or activity) */
	private static JSONObject activity(String cmd, Map<String, String> form, JSONObject at) {
		if (null == form.get("sign") || null == at) {
			return null;
		}
		CALLS.computeIfAbsent(String.valueOf(at.getString("shop_id")), k -> new JSONArray())
				.add(new JSONObject(new HashMap<String, Object>(form)).fluentPut("cmd", cmd));
		JSONObject shop = SHOPS.get(at.getString("shop_id"));
		JSONObject acts = null == shop ? null : shop.getJSONObject("activities");
		return null == acts || null == at.getString("activity_id") ? null : acts.getJSONObject(at.getString("activity_id"));
	}

	// sku.shop.category.update merges its body into the shop's kept category of its category_id,
	// sku.shop.category.delete removes that category; one the shop lacks: "category not exist". Kept as the calls above.
	@PostMapping(value = "/stubs/be/sku.shop.category.{op:update|delete}", produces = "application/json;charset=UTF-8")
	public String category(@PathVariable("op") String op, @RequestParam Map<String, String> form) {
		if (null == form.get("body") || null == form.get("sign")) {
			return answer(2, "body and sign are required", null);
		}
		JSONObject body = JSONObject.parseObject(form.get("body"));
		String id = body.getString("category_id");
		synchronized (SHOPS) {
			CALLS.computeIfAbsent(String.valueOf(body.getString("shop_id")), k -> new JSONArray())
					.add(new JSONObject(new HashMap<String, Object>(form)).fluentPut("cmd", "sku.shop.category." + op));
			JSONObject shop = SHOPS.get(body.getString("shop_id"));
			if (null == shop) {
				return answer(101, "shop not exist", null);
			}
			JSONArray categorys = shop.containsKey("categorys") ? shop.getJSONArray("categorys") : new JSONArray();
			JSONObject category = (JSONObject) categorys.stream().filter(c -> null != id && id.equals(((JSONObject) c).getString("category_id")))
					.findFirst().orElse(null);
			if (null == category) {
				return answer(6, "category not exist", null);
			}
			if ("delete".equals(op)) {
				categorys.remove(category);
			} else {
				category.putAll(body);
			}
			return answer(0, "success", null);
		}
	}
}
