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
 * The order and after-sale services: POST /stubs/vop/address/put puts an address (appKey, parentId, codeStr, name),
 * answered by getAddressMsg as the next level of its parent; getMerItemArea answers an spu's isAllFlag and
 * areaVisibles (as put with the spu; "1" when not put); preHoldForOrderBySku holds the skus' stock per order id
 * (optResult 200, or 500 when a sku has too little: nothing held), cancelForOrder gives an order's held stock back
 * (200; 404 without a hold); createOrder keeps the order under the vip order number "V" + extOrderSn (an unknown sku:
 * code 1), getOrderDetail answers its goods, notifyTpOrderUpdate keeps the status sent for an ext order,
 * createCancelOrder cancels it; POST /stubs/vop/order/transport/put (appKey, orderSn, transportNumber, transportName,
 * barCodes) ships it, answered by getOrderTransportInfo and getMultiPackageSkuInfo; POST /stubs/vop/order/message/put
 * (appKey, orderSn, extOrderStatus, extraData) and /stubs/vop/return/message/put (appKey, extApplyId, scenarioCode,
 * returnStatus, extraData) put the messages pullTpOrderUpdateMsg and pullOutReturnUpdate answer within their
 * window. createReturnApply keeps an after-sale apply of a kept order (code 1 for an unknown order or sku),
 * createReturnApplyUpdateInfo, notifyReturnRefundResult and cancelAfterSaleApply write on a kept apply (code 1
 * otherwise). GET /stubs/vop/orders lists the kept orders and applies per app key.
 */
@RestController
public class VopStubController {

	private static final Map<String, Map<String, JSONObject>> SPUS = new HashMap<String, Map<String, JSONObject>>();

	private static final Map<String, String> REFRESH = new HashMap<String, String>();

	private static final Map<String, Map<Long, JSONObject>> MESSAGES = new HashMap<String, Map<Long, JSONObject>>();

	private static final List<JSONObject> CALLS = new ArrayList<JSONObject>();

	private static final Map<String, JSONObject> STATE = new HashMap<String, JSONObject>();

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

	@PostMapping(value = "/stubs/vop/{kind}/put", produces = "application/json;charset=UTF-8")
	public synchronized String put(@PathVariable String kind, @RequestBody String body) {
		JSONObject o = JSONObject.parseObject(body);
		o.put("time", System.currentTimeMillis());
		if ("address".equals(kind))
			list(state(o.getString("appKey")), "address-" + o.getString("parentId")).add(o);
		else
			return "{\"code\":1,\"msg\":\"unknown kind\"}";
		return "{\"code\":0}";
	}

	@PostMapping(value = "/stubs/vop/{kind}/{what}/put", produces = "application/json;charset=UTF-8")
	public synchronized String putOrderOrReturn(@PathVariable String kind, @PathVariable String what, @RequestBody String body) {
		JSONObject o = JSONObject.parseObject(body);
		o.put("time", System.currentTimeMillis());
		JSONObject state = state(o.getString("appKey"));
		if ("order".equals(kind) && "transport".equals(what)) {
			JSONObject order = state.getJSONObject("orders").getJSONObject(o.getString("orderSn"));
			if (null == order)
				return "{\"code\":1,\"msg\":\"no such order\"}";
			list(order, "transports").add(o);
		} else if ("message".equals(what) && ("order".equals(kind) || "return".equals(kind)))
			list(state, kind + "Messages").add(o);
		else
			return "{\"code\":1,\"msg\":\"unknown kind\"}";
		return "{\"code\":0}";
	}

	@GetMapping(value = "/stubs/vop/orders", produces = "application/json;charset=UTF-8")
	public synchronized String orders() {
		return JSONObject.toJSONString(STATE);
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
		} else if (null != order(appKey, method, req, res, data)) {
			return res.toJSONString();
		} else {
			return "{\"code\":1,\"msg\":\"unknown method " + method + "\"}";
		}
		res.put("data", data);
		return res.toJSONString();
	}

	/** the order and after-sale methods: the answer written into res (data set there); null for another method */
	private static JSONObject order(String appKey, String method, JSONObject req, JSONObject res, JSONObject data) {
		JSONObject state = state(appKey);
		JSONObject orders = state.getJSONObject("orders");
		JSONObject applies = state.getJSONObject("applies");
		if ("getAddressMsg".equals(method)) {
			data.put("codeStr", req.getString("areaId"));
			data.put("nextLevelAddrs", list(state, "address-" + req.getString("areaId")));
		} else if ("getMerItemArea".equals(method)) {
			JSONObject area = new JSONObject();
			for (JSONObject spu : asked(appKey, req.getJSONArray("spuIds"))) {
				JSONObject v = new JSONObject();
				v.put("isAllFlag", spu.containsKey("isAllFlag") ? spu.getString("isAllFlag") : "1");
				v.put("areaVisibles", spu.getJSONArray("areaVisibles"));
				area.put(spu.getString("prodSpuId"), v);
			}
			data.put("midAreaMap", area);
		} else if ("preHoldForOrderBySku".equals(method)) {
			JSONObject result = new JSONObject();
			for (Object o : req.getJSONArray("preHoldSkuStockList")) {
				JSONObject hold = (JSONObject) o;
				boolean enough = true;
				for (Object n : hold.getJSONArray("skuStock")) {
					JSONObject sku = sku(appKey, ((JSONObject) n).getString("skuId"));
					enough &= null != sku && sku.getIntValue("stock") >= ((JSONObject) n).getIntValue("num");
				}
				if (enough) {
					for (Object n : hold.getJSONArray("skuStock")) {
						JSONObject sku = sku(appKey, ((JSONObject) n).getString("skuId"));
						sku.put("stock", String.valueOf(sku.getIntValue("stock") - ((JSONObject) n).getIntValue("num")));
					}
					state.getJSONObject("holds").put(hold.getString("orderId"), hold.getJSONArray("skuStock"));
				}
				JSONObject r = new JSONObject();
				r.put("optResult", optResult(enough ? 200 : 500, enough ? "ok" : "stock not enough"));
				result.put(hold.getString("orderId"), r);
			}
			data.put("preHoldOrderMap", result);
		} else if ("cancelForOrder".equals(method)) {
			JSONObject result = new JSONObject();
			for (Object o : req.getJSONArray("cancelOrderList")) {
				String orderId = ((JSONObject) o).getString("orderId");
				JSONArray held = (JSONArray) state.getJSONObject("holds").remove(orderId);
				for (Object n : null == held ? new JSONArray() : held) {
					JSONObject sku = sku(appKey, ((JSONObject) n).getString("skuId"));
					if (((JSONObject) o).getJSONArray("skuIdList").contains(((JSONObject) n).getString("skuId")))
						sku.put("stock", String.valueOf(sku.getIntValue("stock") + ((JSONObject) n).getIntValue("num")));
				}
				result.put(orderId, optResult(null == held ? 404 : 200, null == held ? "no hold" : "ok"));
			}
			data.put("optResultMap", result);
		} else if ("createOrder".equals(method)) {
			for (Object o : req.getJSONArray("orderGoods"))
				if (null == sku(appKey, ((JSONObject) o).getString("vipSkuId")))
					return fail(res, "no such sku " + ((JSONObject) o).getString("vipSkuId"));
			String vipOrderSn = "V" + req.getJSONObject("orderInfo").getString("extOrderSn");
			req.put("vipOrderSn", vipOrderSn);
			orders.put(vipOrderSn, req);
			data.put("vipOrderSn", vipOrderSn);
		} else if ("getOrderDetail".equals(method) || "getOrderTransportInfo".equals(method)
				|| "getMultiPackageSkuInfo".equals(method) || "createCancelOrder".equals(method)) {
			JSONObject order = orders.getJSONObject(req.containsKey("orderSn") ? req.getString("orderSn") : req.getString("vipOrderSn"));
			if (null == order)
				return fail(res, "no such order");
			JSONArray list = new JSONArray();
			if ("getOrderDetail".equals(method)) {
				JSONObject d = new JSONObject();
				d.put("orderSn", order.getString("vipOrderSn"));
				d.put("extOrderSn", order.getJSONObject("orderInfo").getString("extOrderSn"));
				JSONArray goods = new JSONArray();
				for (Object o : order.getJSONArray("orderGoods")) {
					JSONObject g = new JSONObject();
					g.put("prodSkuId", ((JSONObject) o).getString("vipSkuId"));
					g.put("amount", ((JSONObject) o).getIntValue("amount"));
					goods.add(g);
				}
				d.put("orderGoodInfos", goods);
				list.add(d);
			} else if ("getOrderTransportInfo".equals(method)) {
				for (JSONObject t : list(order, "transports"))
					list.add(pick(t, "transportNumber", "transportName"));
			} else if ("getMultiPackageSkuInfo".equals(method)) {
				for (JSONObject t : list(order, "transports")) {
					JSONObject p = new JSONObject();
					p.put("transportNo", t.getString("transportNumber"));
					JSONArray skus = new JSONArray();
					for (Object b : null == t.getJSONArray("barCodes") ? new JSONArray() : t.getJSONArray("barCodes"))
						skus.add(new JSONObject(java.util.Collections.<String, Object>singletonMap("barCode", b)));
					p.put("multiPackageSkuInfoList", skus);
					list.add(p);
				}
				data.put("multiPackageList", list);
				res.put("data", data);
				return res;
			} else {
				if (!order.getJSONObject("orderInfo").getString("extOrderSn").equals(req.getString("extOrderSn")))
					return fail(res, "not this order");
				order.put("cancelApplyId", req.getString("applyId"));
				return res;
			}
			res.put("dataList", list);
			return res;
		} else if ("notifyTpOrderUpdate".equals(method)) {
			JSONObject order = orders.getJSONObject("V" + req.getString("extOrderSn"));
			if (null == order)
				return fail(res, "no such order");
			order.put("extOrderStatus", req.get("extOrderStatus"));
			order.put("extraData", req.get("extraData"));
			return res;
		} else if ("pullTpOrderUpdateMsg".equals(method) || "pullOutReturnUpdate".equals(method)) {
			JSONArray list = new JSONArray();
			for (JSONObject m : list(state, "pullTpOrderUpdateMsg".equals(method) ? "orderMessages" : "returnMessages"))
				if (m.getLongValue("time") >= req.getLongValue("startTime") && m.getLongValue("time") <= req.getLongValue("endTime"))
					list.add(m);
			res.put("pullTpOrderUpdateMsg".equals(method) ? "tpOrderUpdateMsgVOList" : "data", list);
			return res;
		} else if ("createReturnApply".equals(method)) {
			JSONObject order = orders.getJSONObject(req.getJSONObject("info").getString("vipOrderSn"));
			if (null == order)
				return fail(res, "no such order");
			for (Object o : req.getJSONArray("returnApplyGoods")) {
				boolean ordered = false;
				for (Object g : order.getJSONArray("orderGoods"))
					ordered |= ((JSONObject) g).getString("vipSkuId").equals(((JSONObject) o).getString("skuId"));
				if (!ordered)
					return fail(res, "sku not in the order");
			}
			applies.put(req.getJSONObject("info").getString("extApplyId"), req);
			return res;
		} else if ("createReturnApplyUpdateInfo".equals(method) || "notifyReturnRefundResult".equals(method)
				|| "cancelAfterSaleApply".equals(method)) {
			JSONObject apply = applies.getJSONObject(req.getString("extApplyId"));
			if (null == apply)
				return fail(res, "no such apply");
			apply.put(method, req);
			return res;
		} else {
			return null;
		}
		res.put("data", data);
		return res;
	}

	private static JSONObject fail(JSONObject res, String msg) {
		res.put("code", 1);
		res.put("msg", msg);
		return res;
	}

	private static JSONObject optResult(int code, String msg) {
		JSONObject r = new JSONObject();
		r.put("code", code);
		r.put("msg", msg);
		return r;
	}

	private static JSONObject state(String appKey) {
		return STATE.computeIfAbsent(String.valueOf(appKey), k -> {
			JSONObject state = new JSONObject();
			state.put("orders", new JSONObject());
			state.put("applies", new JSONObject());
			state.put("holds", new JSONObject());
			return state;
		});
	}

	@SuppressWarnings("unchecked")
	private static List<JSONObject> list(JSONObject in, String name) {
		if (!in.containsKey(name))
			in.put(name, new ArrayList<JSONObject>());
		return (List<JSONObject>) in.get(name);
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
