// Stands in for the marketplace api that 298_xfs posts JSON to (the channel config's serviceUrl + the api's path,
// /external/bfox/xfs/...; answer {"resultCode":"0000","resultMsg":...,"result":...}); served under /stubs/xfs.
package com.talvibex.laser.stubs.xfs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Goods classes are put with POST /stubs/xfs/put/category (JSON code, name, level, parentCode, state).
 * POST /stubs/xfs/external/bfox/xfs/product/getCategory (JSON, parentCode optional) answers the classes put
 * under that parent (without: those without parent) as result, and keeps the parent asked for
 * (GET /stubs/xfs/asked lists them). A body that is no JSON object answers resultCode 9999.
 * A sku's stock in a county is put with POST /stubs/xfs/put/stock (JSON skuNo, countyCode, stockNum);
 * POST /stubs/xfs/external/bfox/xfs/product/getStock (JSON skuInfos [skuNo, buyNum], provinceCode, cityCode,
 * countyCode) answers each sku's stock there (none: 0) and state 1 where it covers buyNum, else 0;
 * product/getDeliveryTime (JSON skuNo, count, area {provinceCode, cityCode, countyCode}) answers the day of delivery
 * (deliveryDate yyyy-MM-dd): the next day where the county's stock covers count, else in three days (no area: 9999).
 * A sku is put with POST /stubs/xfs/put/sku (JSON skuNo, skuName, marketPrice, settlePrice, saleState, limitProvinces);
 * product/getSkuInfo, getPrice, getSkuState (JSON skuNos) answer the skus put among those asked for: their details,
 * their prices, their sale state; product/saleCheck (JSON skuNos, provinceCode, cityCode) answers state 1 for a sku on
 * sale whose limitProvinces lack the province, else 0. A body without skuNos answers resultCode 9999.
 * An order is put with POST /stubs/xfs/put/order (JSON orderNo, state: 0 pre-order, 1 confirmed; deliveryCompany,
 * deliveryNo, trackInfos); order/confirmPreOrder (0 -> 1), cancelPreOrder (0 -> -1), confirmReceipt (1 -> 2) and
 * cancelOrder (0 or 1 -> -1) change the body's orderNo, another state or an unknown order answers 9999;
 * order/getLogistics answers the order's delivery and track. aftersale/refundApply of a confirmed order keeps the
 * refund (state 0) under refundOrderNo "XR" + chnRefundOrderNo and answers it; refundApplyQuery answers the kept
 * refund, refundApplyCancle cancels one in state 0 (-1). GET /stubs/xfs/order?orderNo=, /stubs/xfs/refund?refundOrderNo=
 * show them. A region is put with POST /stubs/xfs/put/region (JSON code, name, level 101-104, parentCode); getRegion
 * answers a page ({"data": [...]}) of the regions of the body's level, getRegionByParent the children of parentCode.
 * A message is put with POST /stubs/xfs/put/event (JSON type, result) and gets an id; queryEvent answers the messages of
 * the body's type ({id, result}), deleteEvent removes the body's ids, GET /stubs/xfs/events?type= lists those left.
 * order/getOrder answers the order put; refundApplyQuery answers a refund's skuInfos also as afsOrderProductInfoList
 * (skuCode, refundCount).
 * A bill is put with POST /stubs/xfs/put/bill (JSON billNo, flag, dates, amounts, reason); bill/queryBillInfo and
 * bill/customer/queryBillInfo answer the bill put under the body's billNo, none: resultCode 9999.
 */
@RestController
public class XfsStubController {

	private static final List<JSONObject> CATEGORIES = new ArrayList<JSONObject>();

	private static final JSONArray ASKED = new JSONArray();

	private static final Map<String, Integer> STOCK = new HashMap<String, Integer>();

	@PostMapping(value = "/stubs/xfs/put/category", produces = "application/json;charset=UTF-8")
	public String putCategory(@RequestBody String body) {
		JSONObject c = JSONObject.parseObject(body);
		if (null == c.getString("code")) {
			return answer("9999", "code is required", null);
		}
		synchronized (CATEGORIES) {
			CATEGORIES.add(c);
		}
		return answer("0000", "success", null);
	}

	@PostMapping(value = "/stubs/xfs/external/bfox/xfs/product/getCategory", produces = "application/json;charset=UTF-8")
	public String getCategory(@RequestBody(required = false) String body) {
		JSONObject p;
		try {
			p = JSONObject.parseObject(null == body ? "{}" : body);
		} catch (Exception e) {
			p = null;
		}
		if (null == p) {
			return answer("9999", "the body is no JSON object", null);
		}
		String parent = p.getString("parentCode");
		JSONArray result = new JSONArray();
		synchronized (CATEGORIES) {
			ASKED.add(null == parent ? "" : parent);
			for (JSONObject c : CATEGORIES) {
				if (null == parent ? null == c.getString("parentCode") : parent.equals(c.getString("parentCode"))) {
					result.add(c);
				}
			}
		}
		return answer("0000", "success", result);
	}

	@PostMapping(value = "/stubs/xfs/put/stock", produces = "application/json;charset=UTF-8")
	public String putStock(@RequestBody String body) {
		JSONObject s = JSONObject.parseObject(body);
		synchronized (STOCK) {
			STOCK.put(s.getString("skuNo") + "/" + s.getString("countyCode"), s.getInteger("stockNum"));
		}
		return answer("0000", "success", null);
	}

	@PostMapping(value = "/stubs/xfs/external/bfox/xfs/product/getStock", produces = "application/json;charset=UTF-8")
	public String getStock(@RequestBody String body) {
		JSONObject p = JSONObject.parseObject(body);
		if (null == p.getJSONArray("skuInfos") || null == p.getString("provinceCode") || null == p.getString("cityCode")) {
			return answer("9999", "skuInfos, provinceCode and cityCode are required", null);
		}
		JSONArray result = new JSONArray();
		synchronized (STOCK) {
			for (int i = 0; i < p.getJSONArray("skuInfos").size(); i++) {
				JSONObject sku = p.getJSONArray("skuInfos").getJSONObject(i);
				Integer num = STOCK.get(sku.getString("skuNo") + "/" + p.getString("countyCode"));
				JSONObject one = new JSONObject();
				one.put("skuNo", sku.getString("skuNo"));
				one.put("stockNum", null == num ? 0 : num);
				one.put("state", null != num && num >= sku.getIntValue("buyNum") ? 1 : 0);
				result.add(one);
			}
		}
		return answer("0000", "success", result);
	}

	@PostMapping(value = "/stubs/xfs/external/bfox/xfs/product/getDeliveryTime", produces = "application/json;charset=UTF-8")
	public String getDeliveryTime(@RequestBody String body) {
		JSONObject p = JSONObject.parseObject(body);
		JSONObject area = p.getJSONObject("area");
		Integer num;
		synchronized (STOCK) {
			num = null == area ? null : STOCK.get(p.getString("skuNo") + "/" + area.getString("countyCode"));
		}
		if (null == area || null == area.getString("countyCode")) {
			return answer("9999", "area is required", null);
		}
		int days = null != num && num >= p.getIntValue("count") ? 1 : 3;
		return answer("0000", "success", new JSONObject().fluentPut("deliveryDate", java.time.LocalDate.now().plusDays(days).toString()));
	}

	private static final Map<String, JSONObject> SKUS = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/xfs/put/sku", produces = "application/json;charset=UTF-8")
	public String putSku(@RequestBody String body) {
		JSONObject s = JSONObject.parseObject(body);
		synchronized (SKUS) {
			SKUS.put(s.getString("skuNo"), s);
		}
		return answer("0000", "success", null);
	}

	@PostMapping(value = "/stubs/xfs/external/bfox/xfs/product/{query:getSkuInfo|getPrice|getSkuState|saleCheck}",
			produces = "application/json;charset=UTF-8")
	public String sku(@PathVariable("query") String query, @RequestBody String body) {
		JSONObject p = JSONObject.parseObject(body);
		if (null == p.getJSONArray("skuNos")) {
			return answer("9999", "skuNos is required", null);
		}
		JSONArray result = new JSONArray();
		synchronized (SKUS) {
			for (Object no : p.getJSONArray("skuNos")) {
				JSONObject sku = SKUS.get(String.valueOf(no));
				JSONObject one = new JSONObject();
				one.put("skuNo", no);
				if ("saleCheck".equals(query)) {
					boolean limited = null == sku || null != sku.getJSONArray("limitProvinces")
							&& sku.getJSONArray("limitProvinces").contains(p.getString("provinceCode"));
					one.put("state", !limited && 1 == sku.getIntValue("saleState") ? 1 : 0);
				} else if (null == sku) {
					continue;
				} else if ("getPrice".equals(query)) {
					one.put("marketPrice", sku.get("marketPrice"));
					one.put("settlePrice", sku.get("settlePrice"));
				} else if ("getSkuState".equals(query)) {
					one.put("state", sku.getIntValue("saleState"));
				} else {
					one = sku;
				}
				result.add(one);
			}
		}
		return answer("0000", "success", result);
	}

	private static final Map<String, JSONObject> ORDERS = new HashMap<String, JSONObject>();

	private static final Map<String, JSONObject> REFUNDS = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/xfs/put/order", produces = "application/json;charset=UTF-8")
	public String putOrder(@RequestBody String body) {
		JSONObject o = JSONObject.parseObject(body);
		synchronized (ORDERS) {
			ORDERS.put(o.getString("orderNo"), o);
		}
		return answer("0000", "success", null);
	}

	@PostMapping(value = "/stubs/xfs/external/bfox/xfs/order/{op:confirmPreOrder|cancelPreOrder|confirmReceipt|cancelOrder|getLogistics|getOrder}",
			produces = "application/json;charset=UTF-8")
	public String order(@PathVariable("op") String op, @RequestBody String body) {
		synchronized (ORDERS) {
			JSONObject o = ORDERS.get(JSONObject.parseObject(body).getString("orderNo"));
			if (null == o) {
				return answer("9999", "order not found", null);
			}
			if ("getOrder".equals(op)) {
				return answer("0000", "success", o);
			}
			if ("getLogistics".equals(op)) {
				return answer("0000", "success", new JSONObject().fluentPut("deliveryCompany", o.get("deliveryCompany"))
						.fluentPut("deliveryNo", o.get("deliveryNo")).fluentPut("trackInfos", o.get("trackInfos")));
			}
			int state = o.getIntValue("state");
			int to = "confirmPreOrder".equals(op) && 0 == state ? 1 : "confirmReceipt".equals(op) && 1 == state ? 2
					: ("cancelPreOrder".equals(op) && 0 == state || "cancelOrder".equals(op) && state >= 0 && state <= 1) ? -1 : 9;
			if (9 == to) {
				return answer("9999", op + " not allowed in state " + state, null);
			}
			o.put("state", to);
			return answer("0000", "success", null);
		}
	}

	@PostMapping(value = "/stubs/xfs/external/bfox/xfs/aftersale/{op:refundApply|refundApplyQuery|refundApplyCancle}",
			produces = "application/json;charset=UTF-8")
	public String refund(@PathVariable("op") String op, @RequestBody String body) {
		JSONObject p = JSONObject.parseObject(body);
		synchronized (ORDERS) {
			if ("refundApply".equals(op)) {
				JSONObject o = ORDERS.get(p.getString("orderNo"));
				if (null == o || 1 != o.getIntValue("state") || null == p.getString("chnRefundOrderNo")) {
					return answer("9999", "no confirmed order " + p.getString("orderNo"), null);
				}
				p.put("refundOrderNo", "XR" + p.getString("chnRefundOrderNo"));
				p.put("state", 0);
				JSONArray lines = new JSONArray();
				for (int i = 0; null != p.getJSONArray("skuInfos") && i < p.getJSONArray("skuInfos").size(); i++) {
					JSONObject sku = p.getJSONArray("skuInfos").getJSONObject(i);
					lines.add(new JSONObject().fluentPut("skuCode", sku.get("skuNo")).fluentPut("refundCount", sku.get("returnNum")));
				}
				p.put("afsOrderProductInfoList", lines);
				REFUNDS.put(p.getString("refundOrderNo"), p);
				return answer("0000", "success", new JSONObject().fluentPut("refundOrderNo", p.getString("refundOrderNo")));
			}
			JSONObject r = REFUNDS.get(p.getString("refundOrderNo"));
			if (null == r || "refundApplyCancle".equals(op) && 0 != r.getIntValue("state")) {
				return answer("9999", "no open refund " + p.getString("refundOrderNo"), null);
			}
			if ("refundApplyCancle".equals(op)) {
				r.put("state", -1);
			}
			return answer("0000", "success", r);
		}
	}

	private static final List<JSONObject> REGIONS = new ArrayList<JSONObject>();

	@PostMapping(value = "/stubs/xfs/put/region", produces = "application/json;charset=UTF-8")
	public String putRegion(@RequestBody String body) {
		synchronized (REGIONS) {
			REGIONS.add(JSONObject.parseObject(body));
		}
		return answer("0000", "success", null);
	}

	@PostMapping(value = "/stubs/xfs/external/bfox/xfs/{op:getRegion|getRegionByParent}", produces = "application/json;charset=UTF-8")
	public String region(@PathVariable("op") String op, @RequestBody String body) {
		JSONObject p = JSONObject.parseObject(body);
		String key = "getRegion".equals(op) ? "level" : "parentCode";
		if (null == p.getString(key)) {
			return answer("9999", key + " is required", null);
		}
		JSONArray list = new JSONArray();
		synchronized (REGIONS) {
			for (JSONObject r : REGIONS) {
				if (p.getString(key).equals(r.getString(key))) {
					list.add(r);
				}
			}
		}
		if ("getRegionByParent".equals(op)) {
			return answer("0000", "success", list);
		}
		int size = p.getIntValue("pageSize"), from = Math.min(list.size(), (Math.max(1, p.getIntValue("pageNo")) - 1) * size);
		return answer("0000", "success", new JSONObject().fluentPut("data", list.subList(from, Math.min(list.size(), from + size))));
	}

	@GetMapping(value = "/stubs/xfs/{kind:order|refund}", produces = "application/json;charset=UTF-8")
	public String kept(@PathVariable("kind") String kind, @org.springframework.web.bind.annotation.RequestParam Map<String, String> q) {
		synchronized (ORDERS) {
			return String.valueOf("order".equals(kind) ? ORDERS.get(q.get("orderNo")) : REFUNDS.get(q.get("refundOrderNo")));
		}
	}

	private static final List<JSONObject> EVENTS = new ArrayList<JSONObject>();

	@PostMapping(value = "/stubs/xfs/put/event", produces = "application/json;charset=UTF-8")
	public String putEvent(@RequestBody String body) {
		JSONObject e = JSONObject.parseObject(body);
		synchronized (EVENTS) {
			e.put("id", "E" + System.nanoTime());
			EVENTS.add(e);
		}
		return answer("0000", "success", e.getString("id"));
	}

	@PostMapping(value = "/stubs/xfs/external/bfox/xfs/{op:queryEvent|deleteEvent}", produces = "application/json;charset=UTF-8")
	public String event(@PathVariable("op") String op, @RequestBody String body) {
		JSONObject p = JSONObject.parseObject(body);
		if ("deleteEvent".equals(op) && null == p.getJSONArray("ids") || "queryEvent".equals(op) && null == p.getString("type")) {
			return answer("9999", "queryEvent needs type, deleteEvent ids", null);
		}
		synchronized (EVENTS) {
			if ("deleteEvent".equals(op)) {
				EVENTS.removeIf(e -> p.getJSONArray("ids").contains(e.getString("id")));
				return answer("0000", "success", null);
			}
			return answer("0000", "success", events(p.getString("type")));
		}
	}

	@GetMapping(value = "/stubs/xfs/events", produces = "application/json;charset=UTF-8")
	public String events(@org.springframework.web.bind.annotation.RequestParam Map<String, String> q) {
		synchronized (EVENTS) {
			return events(q.get("type")).toJSONString();
		}
	}

	private static JSONArray events(String type) {
		JSONArray list = new JSONArray();
		for (JSONObject e : EVENTS) {
			if (type.equals(e.getString("type"))) {
				list.add(new JSONObject().fluentPut("id", e.get("id")).fluentPut("result", e.get("result")));
			}
		}
		return list;
	}

	private static final Map<String, JSONObject> BILLS = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/xfs/put/bill", produces = "application/json;charset=UTF-8")
	public String putBill(@RequestBody String body) {
		JSONObject b = JSONObject.parseObject(body);
		synchronized (BILLS) {
			BILLS.put(b.getString("billNo"), b);
		}
		return answer("0000", "success", null);
	}

	@PostMapping(value = { "/stubs/xfs/external/bfox/xfs/bill/queryBillInfo", "/stubs/xfs/external/bfox/xfs/bill/customer/queryBillInfo" },
			produces = "application/json;charset=UTF-8")
	public String bill(@RequestBody String body) {
		synchronized (BILLS) {
			JSONObject b = BILLS.get(JSONObject.parseObject(body).getString("billNo"));
			return null == b ? answer("9999", "no bill " + JSONObject.parseObject(body).getString("billNo"), null) : answer("0000", "success", b);
		}
	}

	@GetMapping(value = "/stubs/xfs/asked", produces = "application/json;charset=UTF-8")
	public String asked() {
		synchronized (CATEGORIES) {
			return ASKED.toJSONString();
		}
	}

	private static String answer(String code, String msg, Object result) {
		JSONObject a = new JSONObject();
		a.put("resultCode", code);
		a.put("resultMsg", msg);
		a.put("result", result);
		return a.toJSONString();
	}
}
