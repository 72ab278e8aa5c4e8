// Stands in for the Vipshop VOP open api (its oauth and CUP supply services) for 313_service's bridge
// (ext.data.vipvop, its ClientUtil at the setting vipvop.server-url); served under /stubs/vop/.
package com.talvibex.laser.stubs.vop;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small VOP api, per app key. POST /stubs/vop/spu/put puts an spu (JSON appKey, prodSpuId, productName,
 * brandEnName, categoryId, categoryList [{categoryId, categoryName, categoryLevel}], listUrl and skus
 * [{prodSkuId, color, size, barcode, marketPrice, distributionPrice, stock}]); POST /stubs/vop/oauth/put a
 * refresh token (appKey, refresh_token); POST /stubs/vop/message/put a goods message (appKey, eventType,
 * bizIdType, bizId), answered with its messageId. POST /stubs/vop/{service}/{method} takes the bridge's form
 * (appKey, request JSON) and answers from them: refreshToken turns a known refresh token into a new access
 * and refresh token (2 hours, 7 days: the bridge
 * caches each for its milliseconds as an int); getProdSpuList pages the spus, getProdSpuDetailList and
 * getProdSkuDetailList give the asked spus and their skus, getProductSkuPrice the skus' prices, getSkuStock
 * their stock (skuStockMap; any area), getProductSpuBySku their spus, pullEventCookieMessages the messages not
 * acked, ackEventCookieMessages acks them. An unknown refresh token, spu or method gets code 1. GET
 * /stubs/vop/calls lists the calls received (method, appKey, request).
 */
@RestController
public class VopStubController {

	private static final Map<String, Map<String, JSONObject>> SPUS = new HashMap<String, Map<String, JSONObject>>();

	private static final Map<String, String> REFRESH = new HashMap<String, String>();

	private static final Map<String, Map<Long, JSONObject>> MESSAGES = new HashMap<String, Map<Long, JSONObject>>();

	private static final List<JSONObject> CALLS = new ArrayList<JSONObject>();

	private static long next = System.currentTimeMillis();

	@PostMapping(value = "/stubs/vop/spu/put", produces = "application/json;charset=UTF-8")
	public synchronized String putSpu(@RequestBody String body) {
		JSONObject spu = JSONObject.parseObject(body);
		if (null == spu.getString("appKey") || null == spu.getString("prodSpuId"))
			return "{\"code\":1,\"msg\":\"appKey and prodSpuId are required\"}";
		spus(spu.getString("appKey")).put(spu.getString("prodSpuId"), spu);
		return "{\"code\":0}";
	}

	@PostMapping(value = "/stubs/vop/oauth/put", produces = "application/json;charset=UTF-8")
	public synchronized String putToken(@RequestBody String body) {
		JSONObject t = JSONObject.parseObject(body);
		REFRESH.put(t.getString("refresh_token"), t.getString("appKey"));
		return "{\"code\":0}";
	}

	@PostMapping(value = "/stubs/vop/message/put", produces = "application/json;charset=UTF-8")
	public synchronized String putMessage(@RequestBody String body) {
		JSONObject m = JSONObject.parseObject(body);
		m.put("messageId", ++next);
		messages(m.getString("appKey")).put(m.getLong("messageId"), m);
		return "{\"code\":0,\"messageId\":" + next + "}";
	}

	@GetMapping(value = "/stubs/vop/calls", produces = "application/json;charset=UTF-8")
	public synchronized String calls() {
		return JSONArray.toJSONString(CALLS);
	}

	@PostMapping(value = "/stubs/vop/{service}/{method}", produces = "application/json;charset=UTF-8")
	public synchronized String call(@PathVariable String service, @PathVariable String method,
			@RequestParam Map<String, String> form) {
		String appKey = form.get("appKey");
		JSONObject req = JSONObject.parseObject(null == form.get("request") || form.get("request").isEmpty() ? "{}" : form.get("request"));
		JSONObject call = new JSONObject();
		call.put("method", method);
		call.put("appKey", appKey);
		call.put("request", req);
		CALLS.add(call);
		JSONObject res = new JSONObject();
		res.put("code", 0);
		JSONObject data = new JSONObject();
		if ("refreshToken".equals(method)) {
			String refresh = req.getString("refresh_token");
			if (null == refresh || !REFRESH.containsKey(refresh) || !REFRESH.get(refresh).equals(req.getString("client_id")))
				return "{\"code\":1,\"msg\":\"invalid refresh_token\"}";
			REFRESH.remove(refresh);
			String id = String.valueOf(++next);
			res.put("access_token", "at" + id);
			res.put("refresh_token", "rt" + id);
			REFRESH.put("rt" + id, req.getString("client_id"));
			res.put("expires_time", time(2 * 3600 * 1000L));
			res.put("refresh_expires_time", time(7 * 24 * 3600 * 1000L));
			return res.toJSONString();
		} else if ("getProdSpuList".equals(method)) {
			List<String> ids = new ArrayList<String>(spus(appKey).keySet());
			int page = req.getIntValue("page") < 1 ? 1 : req.getIntValue("page");
			int size = req.getIntValue("pageSize") < 1 ? 50 : req.getIntValue("pageSize");
			data.put("spuList", ids.subList(Math.min(ids.size(), (page - 1) * size), Math.min(ids.size(), page * size)));
			data.put("total", ids.size());
		} else if ("getProdSpuDetailList".equals(method)) {
			JSONArray list = new JSONArray();
			for (JSONObject spu : asked(appKey, req.getJSONArray("spuIdList"))) {
				JSONObject d = new JSONObject();
				d.put("productModel", pick(spu, "prodSpuId", "productName", "listUrl", "imageUrls", "systemDesImages"));
				d.getJSONObject("productModel").put("online", spu.containsKey("online") ? spu.get("online") : 2);
				d.getJSONObject("productModel").put("isDeleted", 0);
				d.put("brandModel", pick(spu, "brandEnName"));
				d.put("categoryModel", pick(spu, "categoryId", "categoryList"));
				list.add(d);
			}
			data.put("spuDetailList", list);
		} else if ("getProdSkuDetailList".equals(method)) {
			JSONArray list = new JSONArray();
			for (JSONObject spu : asked(appKey, req.getJSONArray("spuIdList")))
				for (Object o : spu.getJSONArray("skus")) {
					JSONObject sku = pick((JSONObject) o, "prodSkuId", "color", "size", "barcode", "listUrl", "imageUrls");
					sku.put("vipSkuState", "1");
					sku.put("status", 1);
					list.add(sku);
				}
			data.put("skuDetailList", list);
		} else if ("getProductSkuPrice".equals(method)) {
			JSONArray list = new JSONArray();
			for (Object o : req.getJSONArray("priceReqList")) {
				JSONObject sku = sku(appKey, ((JSONObject) o).getString("prodSkuId"));
				if (null != sku) {
					JSONObject p = new JSONObject();
					p.put("prodSkuId", sku.getString("prodSkuId"));
					p.put("priceModel", pick(sku, "marketPrice", "distributionPrice"));
					list.add(p);
				}
			}
			data.put("priceRespList", list);
		} else if ("getSkuStock".equals(method)) {
			Map<String, String> stock = new LinkedHashMap<String, String>();
			for (Object id : req.getJSONArray("skuIdList")) {
				JSONObject sku = sku(appKey, String.valueOf(id));
				if (null != sku)
					stock.put(String.valueOf(id), sku.getString("stock"));
			}
			if (stock.isEmpty())
				return "{\"code\":1,\"msg\":\"no such sku\"}";
			data.put("skuStockMap", stock);
		} else if ("getProductSpuBySku".equals(method)) {
			Map<String, String> spuMap = new LinkedHashMap<String, String>();
			for (Object id : req.getJSONArray("skuIdList"))
				for (JSONObject spu : spus(appKey).values())
					if (null != sku(spu, String.valueOf(id)))
						spuMap.put(String.valueOf(id), spu.getString("prodSpuId"));
			data.put("spuMap", spuMap);
		} else if ("pullEventCookieMessages".equals(method)) {
			res.put("messageInfos", new ArrayList<JSONObject>(messages(appKey).values()));
			return res.toJSONString();
		} else if ("ackEventCookieMessages".equals(method)) {
			JSONObject result = new JSONObject();
			for (Object id : req.getJSONArray("messageIds")) {
				JSONObject r = new JSONObject();
				r.put("result", null != messages(appKey).remove(Long.valueOf(String.valueOf(id))));
				result.put(String.valueOf(id), r);
			}
			res.put("resultMap", result);
			return res.toJSONString();
		} else {
			return "{\"code\":1,\"msg\":\"unknown method " + method + "\"}";
		}
		res.put("data", data);
		return res.toJSONString();
	}

	private static Map<String, JSONObject> spus(String appKey) {
		return SPUS.computeIfAbsent(String.valueOf(appKey), k -> new LinkedHashMap<String, JSONObject>());
	}

	private static Map<Long, JSONObject> messages(String appKey) {
		return MESSAGES.computeIfAbsent(String.valueOf(appKey), k -> new LinkedHashMap<Long, JSONObject>());
	}

	private static List<JSONObject> asked(String appKey, JSONArray ids) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Object id : null == ids ? new JSONArray() : ids)
			if (null != spus(appKey).get(String.valueOf(id)))
				list.add(spus(appKey).get(String.valueOf(id)));
		return list;
	}

	private static JSONObject sku(String appKey, String skuId) {
		for (JSONObject spu : spus(appKey).values())
			if (null != sku(spu, skuId))
				return sku(spu, skuId);
		return null;
	}

	private static JSONObject sku(JSONObject spu, String skuId) {
		for (Object o : null == spu.getJSONArray("skus") ? new JSONArray() : spu.getJSONArray("skus"))
			if (skuId.equals(((JSONObject) o).getString("prodSkuId")))
				return (JSONObject) o;
		return null;
	}

	private static JSONObject pick(JSONObject from, String... names) {
		JSONObject o = new JSONObject();
		for (String n : names)
			if (null != from.get(n))
				o.put(n, from.get(n));
		return o;
	}

	/** now plus the given milliseconds, as the bridge reads dates (yyyy-MM-dd HH:mm:ss, GMT+8) */
	private static String time(long plus) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return f.format(new Date(System.currentTimeMillis() + plus));
	}
}
