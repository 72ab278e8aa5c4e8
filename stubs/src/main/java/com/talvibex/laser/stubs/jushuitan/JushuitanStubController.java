// Stands in for the Jushuitan open platform that 226_jushuitan posts to (DateBaseService.execute: a form of
// app_key, access_token, timestamp, version, charset, biz, sign); served by the program under /stubs/jushuitan/.
package com.talvibex.laser.stubs.jushuitan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small Jushuitan: it issues access tokens for an authorization code (or a refresh token it
 * issued), keeps the orders, goods, shop goods and after-sales it is sent under the token's calls, and
 * answers queries from what it keeps: the shops are those its orders and shop goods name, an order
 * query gives the kept orders of the asked so_ids (status "Sent" once the stand-in's
 * /orders/send names a waybill, "Cancelled" once /orders/cancel names it); the stock uploaded for a sku
 * is kept and shown at /inventory?sku_id=. A call without app_key or sign, or with a token it did not issue,
 * answers code 100.
 */
@RestController
public class JushuitanStubController {

	private static final String P = "/stubs/jushuitan";

	/** access token -> refresh token */
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	/** so_id -> order as sent, with o_id */
	private final Map<String, JSONObject> orders = new ConcurrentHashMap<String, JSONObject>();
	private final Map<String, JSONObject> goods = new ConcurrentHashMap<String, JSONObject>();
	private final Map<String, JSONObject> shopGoods = new ConcurrentHashMap<String, JSONObject>();
	private final Map<String, JSONObject> afterSales = new ConcurrentHashMap<String, JSONObject>();
	/** sku_id -> its stock as uploaded ({sku_id, qty}) */
	private final Map<String, JSONObject> inventory = new ConcurrentHashMap<String, JSONObject>();
	private final AtomicInteger seq = new AtomicInteger(1000);

	@PostMapping(value = P + "/openWebIsv/auth/accessToken", produces = "application/json;charset=UTF-8")
	public String accessToken(@RequestParam Map<String, String> form) {
		// The sign is only checked for presence and never verified against the form and app
		// secret, unlike the real platform, and any non-blank code is taken as a valid
		// authorization code.
		if (blank(form.get("app_key")) || blank(form.get("sign")))
			return fail("app_key or sign is empty");
		String refresh = form.get("refresh_token");
		if (blank(form.get("code")) && (blank(refresh) || !tokens.containsValue(refresh)))
			return fail("code or refresh_token is invalid");
		String token = UUID.randomUUID().toString().replace("-", "");
		String newRefresh = UUID.randomUUID().toString().replace("-", "");
		if (!blank(refresh))
			tokens.values().remove(refresh);
		tokens.put(token, newRefresh);
		JSONObject data = new JSONObject();
		data.put("access_token", token);
		// expires_in is a fixed answer and nothing here expires a token, unlike the real platform,
		// whose tokens lapse; a refresh only removes the old token pair that held the refresh
		// token used.
		data.put("expires_in", "2592000");
		data.put("refresh_token", newRefresh);
		data.put("scope", form.get("scope"));
		return ok(data);
	}

	@PostMapping(value = P + "/open/jushuitan/orders/upload", produces = "application/json;charset=UTF-8")
	public String ordersUpload(@RequestParam Map<String, String> form) {
		String refused = refused(form);
		if (null != refused)
			return refused;
		JSONArray datas = new JSONArray();
		for (Object o : JSON.parseArray(form.get("biz"))) {
			JSONObject order = (JSONObject) o;
			JSONObject kept = orders.get(order.getString("so_id"));
			order.put("o_id", null == kept ? seq.incrementAndGet() : kept.getInteger("o_id"));
			order.put("status", "TRADE_CLOSED".equals(order.getString("shop_status"))
					|| "TRADE_CLOSED_BY_TAOBAO".equals(order.getString("shop_status")) ? "Cancelled" : "WaitConfirm");
			orders.put(order.getString("so_id"), order);
			JSONObject d = new JSONObject();
			d.put("so_id", order.getString("so_id"));
			d.put("o_id", order.getInteger("o_id"));
			d.put("issuccess", true);
			datas.add(d);
		}
		return ok(datas(datas));
	}

	@PostMapping(value = P + "/open/orders/single/query", produces = "application/json;charset=UTF-8")
	public String ordersQuery(@RequestParam Map<String, String> form) {
		String refused = refused(form);
		if (null != refused)
			return refused;
		JSONObject biz = JSON.parseObject(form.get("biz"));
		JSONArray soIds = biz.getJSONArray("so_ids");
		JSONArray found = new JSONArray();
		for (JSONObject order : orders.values()) {
			if ((null == soIds || soIds.contains(order.getString("so_id")))
					&& (blank(biz.getString("status")) || biz.getString("status").equals(order.getString("status"))))
				found.add(order);
		}
		JSONObject data = datas(found);
		data.put("orders", found);
		// All matching orders come in one page, with has_next false and page_index 1, whatever
		// paging the query asks for, unlike the real order query, which pages its results.
		data.put("has_next", false);
		return ok(data);
	}

	@PostMapping(value = P + "/open/shops/query", produces = "application/json;charset=UTF-8")
	public String shopsQuery(@RequestParam Map<String, String> form) {
		String refused = refused(form);
		if (null != refused)
			return refused;
		JSONArray ids = JSON.parseObject(form.get("biz")).getJSONArray("shop_ids");
		Map<Integer, JSONObject> shops = new java.util.TreeMap<Integer, JSONObject>();
		List<JSONObject> all = new ArrayList<JSONObject>(orders.values());
		all.addAll(shopGoods.values());
		for (JSONObject o : all) {
			Integer id = o.getInteger("shop_id");
			if (null != id && (null == ids || ids.isEmpty() || ids.contains(id))) {
				JSONObject shop = new JSONObject();
				shop.put("shop_id", id);
				// Shop names are made from the id, and only shops named by kept orders or shop
				// goods exist here, whereas the real platform lists the account's own shops.
				shop.put("shop_name", "shop " + id);
				shops.put(id, shop);
			}
		}
		return ok(datas(new JSONArray(new ArrayList<Object>(shops.values()))));
	}

	@PostMapping(value = P + "/open/jushuitan/itemsku/upload", produces = "application/json;charset=UTF-8")
	public String itemskuUpload(@RequestParam Map<String, String> form) {
		return keepItems(form, goods, "sku_id");
	}

	@PostMapping(value = P + "/open/jushuitan/skumap/upload", produces = "application/json;charset=UTF-8")
	public String skumapUpload(@RequestParam Map<String, String> form) {
		return keepItems(form, shopGoods, "shop_sku_id");
	}

	@PostMapping(value = P + "/open/jushuitan/inventory/upload", produces = "application/json;charset=UTF-8")
	public String inventoryUpload(@RequestParam Map<String, String> form) {
		return keepItems(form, inventory, "sku_id");
	}

	/** the stock kept for sku_id (what the shop sees) */
	@GetMapping(value = P + "/inventory", produces = "application/json;charset=UTF-8")
	public String inventoryOf(@RequestParam("sku_id") String skuId) {
		JSONObject kept = inventory.get(skuId);
		return null == kept ? fail("sku " + skuId + " is not found") : ok(kept);
	}

	@PostMapping(value = P + "/open/skumap/query", produces = "application/json;charset=UTF-8")
	public String skumapQuery(@RequestParam Map<String, String> form) {
		String refused = refused(form);
		if (null != refused)
			return refused;
		JSONObject biz = JSON.parseObject(form.get("biz"));
		JSONArray found = new JSONArray();
		for (JSONObject item : shopGoods.values()) {
			if (biz.getInteger("shop_id").equals(item.getInteger("shop_id"))
					&& java.util.Arrays.asList(biz.getString("sku_ids").split(",")).contains(item.getString("sku_id")))
				found.add(item);
		}
		return ok(datas(found));
	}

	@PostMapping(value = P + "/open/aftersale/upload", produces = "application/json;charset=UTF-8")
	public String aftersaleUpload(@RequestParam Map<String, String> form) {
		String refused = refused(form);
		if (null != refused)
			return refused;
		JSONArray datas = new JSONArray();
		for (Object o : JSON.parseArray(form.get("biz"))) {
			JSONObject as = (JSONObject) o;
			JSONObject kept = afterSales.get(as.getString("outer_as_id"));
			as.put("as_id", null == kept ? String.valueOf(seq.incrementAndGet()) : kept.getString("as_id"));
			afterSales.put(as.getString("outer_as_id"), as);
			JSONObject d = new JSONObject();
			d.put("outer_as_id", as.getString("outer_as_id"));
			d.put("as_id", as.getString("as_id"));
			d.put("issuccess", null != orders.get(as.getString("so_id")));
			datas.add(d);
		}
		return ok(datas(datas));
	}

	/** the order of so_id shipped with waybill l_id by logistics company lc_id (what the warehouse does) */
	@PostMapping(value = P + "/orders/send", produces = "application/json;charset=UTF-8")
	public String send(@RequestParam("so_id") String soId, @RequestParam("l_id") String lId,
			@RequestParam("lc_id") String lcId, @RequestParam("logistics_company") String company) {
		JSONObject order = orders.get(soId);
		if (null == order)
			return fail("order " + soId + " is not found");
		order.put("status", "Sent");
		order.put("l_id", lId);
		order.put("lc_id", lcId);
		order.put("logistics_company", company);
		return ok(order);
	}

	/** the order of so_id cancelled (what the shop does after it shipped), keeping its waybill */
	@PostMapping(value = P + "/orders/cancel", produces = "application/json;charset=UTF-8")
	public String cancel(@RequestParam("so_id") String soId) {
		JSONObject order = orders.get(soId);
		if (null == order)
			return fail("order " + soId + " is not found");
		order.put("status", "Cancelled");
		return ok(order);
	}

	private String keepItems(Map<String, String> form, Map<String, JSONObject> into, String key) {
		String refused = refused(form);
		if (null != refused)
			return refused;
		JSONArray items = JSON.parseObject(form.get("biz")).getJSONArray("items");
		if (null == items || items.isEmpty())
			return fail("items is empty");
		for (Object o : items)
			into.put(((JSONObject) o).getString(key), (JSONObject) o);
		return ok(null);
	}

	private String refused(Map<String, String> form) {
		if (blank(form.get("app_key")) || blank(form.get("sign")))
			return fail("app_key or sign is empty");
		if (blank(form.get("access_token")) || !tokens.containsKey(form.get("access_token")))
			return fail("access_token is invalid");
		if (blank(form.get("biz")))
			return fail("biz is empty");
		return null;
	}

	private static JSONObject datas(JSONArray datas) {
		JSONObject data = new JSONObject();
		data.put("datas", datas);
		data.put("page_index", 1);
		data.put("data_count", datas.size());
		return data;
	}

	private static boolean blank(String s) {
		return null == s || s.trim().isEmpty();
	}

	private static String ok(Object data) {
		JSONObject ans = new JSONObject();
		ans.put("code", 0);
		ans.put("msg", "执行成功");
		ans.put("data", data);
		return ans.toJSONString();
	}

	private static String fail(String msg) {
		JSONObject ans = new JSONObject();
		ans.put("code", 100);
		ans.put("msg", msg);
		return ans.toJSONString();
	}
}
