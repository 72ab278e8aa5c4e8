// Stands in for the two outside systems 237_asd talks to: the other platform's router (RestTempfacade
// form-posts an api code's fields to <host>/laserEr/http/post?method=<code>) and the POS member api
// (Esbfacade GETs <host>k=v&... with a method, its biz_Content and paging), and the warehouse ESB / SAP
// (Esbfacade posts a JSON body with Basic auth to the tenant's Esb*Url); served under /stubs/asd/.
package com.talvibex.laser.stubs.asd;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/asd/laserEr/http/post?method= keeps the api code and its fields and answers
 * {"success":true,"error_code":0,...}; an empty post answers success false, error_code 1. GET /stubs/asd/received lists the kept
 * posts. POST /stubs/asd/pos/members keeps POS members (a JSON list, each with fVipID). GET
 * /stubs/asd/pos answers the POS member api: a query method (Cache_...Query) answers errcode 0, a
 * cache code and the page count of the kept members (pages of 20); GetHttpCachePageData answers the
 * members of the page asked (PageIndex); no access_token: errcode 401. Rows of another query method are
 * put with POST /stubs/asd/pos/rows?method= (a JSON list); that method's query and pages answer them.
 * POST /stubs/asd/esb/{create|entry|cancel} (JSON {"request":...}) keeps a delivery order
 * (deliveryOrderCode), an inbound (entryOrderCode) or a cancel (orderCode) and answers code "201",
 * flag "success"; one without code or lines, a cancel of an order it has not, or no Basic auth: flag
 * "failure". POST /stubs/asd/esb/confirm (a JSON list of SAP lines) answers TYPE "S" for a line with
 * MATNR and KWMENG, else "E". GET /stubs/asd/esb/kept/{op}-{code} answers what was kept.
 * The POS's retail orders (GET /stubs/asd/pos, a RetailExt. method but GetOrderList): InsertOrder keeps
 * the biz_Content under its fBillNo (errcode "0"; one it has: "1"); CancelOrder marks the order of
 * fInnerBillNo cancelled, another method takes its fState (no such order: "1");
 * GET /stubs/asd/pos/order/{bill} answers the order kept. GET /stubs/asd/pos/stock answers (errcode 0,
 * data) the stock rows put under the method "stock" whose ffilialeNo is the asked shopNo, or all of
 * them when asked by proMinutes; neither: errcode 1. A ...qryStock method (GET /stubs/asd/pos) answers the rows put under it
 * whose ffilialeNo is its biz_Content's shopNo; a cache page's HttpCacheCode and PageIndex may come in the biz_Content.
 * app.exOrder.getFreight (the router post) answers the freight as dataObj: 2 a piece of the whGoodsBeanList's goodsNum; a
 * line without skuEocode or goodsNum, or no areaStr: success false with its msg. app.exOrder.getNewStockById answers
 * the whGoodsBeanList's lines (dataObj, a JSON list), each with the goodsStockNum put for its skuEocode under that method
 * (POST /stubs/asd/pos/rows, 0 if none) and flag true where it covers the line's goodsNum; no lines or areaStr: success false.
 * GET /stubs/asd/pos/token (appid, appkey, method) answers errcode "0" and a new access_token made of the appid and a
 * count of the tokens given; no appid or appkey: errcode "1".
 */
@RestController
public class AsdStubController {

	private static final int PAGE = 20;

	private static final List<JSONObject> RECEIVED = new ArrayList<JSONObject>();

	private static final List<JSONObject> MEMBERS = new ArrayList<JSONObject>();

	private static final Map<String, List<JSONObject>> ROWS = new java.util.HashMap<String, List<JSONObject>>();

	private static final Map<String, JSONObject> RETAIL = new java.util.concurrent.ConcurrentHashMap<String, JSONObject>();

	private static final Map<String, Object> ESB = new java.util.concurrent.ConcurrentHashMap<String, Object>();

	@PostMapping(value = "/stubs/asd/laserEr/http/post", produces = "application/json;charset=UTF-8")
	public String post(@RequestParam Map<String, String> params) {
		JSONObject answer = new JSONObject();
		Map<String, String> fields = new TreeMap<String, String>(params);
		String method = fields.remove("method");
		fields.remove("version");
		fields.remove("charset");
		if ("app.exOrder.getFreight".equals(method))
			return freight(fields);
		if ("app.exOrder.getNewStockById".equals(method))
			return newStock(method, fields);
		if (fields.isEmpty()) {
			answer.put("success", false);
			answer.put("error_code", 1);
			answer.put("msg", "no fields of " + method);
			return answer.toJSONString();
		}
		JSONObject kept = new JSONObject();
		kept.put("method", method);
		kept.put("fields", fields);
		synchronized (RECEIVED) {
			RECEIVED.add(kept);
			answer.put("dataObj", String.valueOf(RECEIVED.size()));
		}
		answer.put("success", true);
		answer.put("error_code", 0);
		answer.put("msg", "received " + method);
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/asd/received", produces = "application/json;charset=UTF-8")
	public String received() {
		synchronized (RECEIVED) {
			return JSONObject.toJSONString(RECEIVED);
		}
	}

	@PostMapping(value = "/stubs/asd/pos/members", produces = "application/json;charset=UTF-8")
	public String members(@RequestBody String body) {
		synchronized (MEMBERS) {
			for (Object member : com.alibaba.fastjson.JSONArray.parseArray(body))
				MEMBERS.add((JSONObject) JSONObject.toJSON(member));
			return "{\"errcode\":0,\"count\":" + MEMBERS.size() + "}";
		}
	}

	@GetMapping(value = "/stubs/asd/pos", produces = "application/json;charset=UTF-8")
	public String pos(@RequestParam Map<String, String> params) {
		Map<String, String> p = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		p.putAll(params);
		JSONObject answer = new JSONObject();
		String token = p.get("access_token");
		if (null == token || token.isEmpty() || "null".equals(token)) {
			answer.put("errcode", 401);
			answer.put("errmsg", "access_token required");
			return answer.toJSONString();
		}
		String method = String.valueOf(p.get("method"));
		if (method.startsWith("RetailExt.") && !method.equals("RetailExt.GetOrderList"))
			return retail(method, JSONObject.parseObject(p.get("biz_Content")));
		JSONObject biz = null == p.get("biz_Content") || !p.get("biz_Content").trim().startsWith("{") ? new JSONObject()
				: JSONObject.parseObject(p.get("biz_Content"));
		if (method.endsWith(".qryStock"))
			return stockOf(method, biz.getString("shopNo"));
		String cache = String.valueOf(p.containsKey("HttpCacheCode") ? p.get("HttpCacheCode") : biz.get("HttpCacheCode"));
		String source = method.startsWith("VipCardExt.GetHttpCachePageData") && cache.contains("-") ? cache.substring(0, cache.lastIndexOf('-')) : method;
		List<JSONObject> members;
		synchronized (MEMBERS) {
			members = new ArrayList<JSONObject>(ROWS.containsKey(source) ? ROWS.get(source) : MEMBERS);
		}
		answer.put("errcode", 0);
		if (method.startsWith("VipCardExt.GetHttpCachePageData")) {
			int page = Integer.parseInt(p.containsKey("PageIndex") ? p.get("PageIndex") : biz.getString("PageIndex") == null ? "1" : biz.getString("PageIndex"));
			int from = Math.min((page - 1) * PAGE, members.size());
			answer.put("total", members.size());
			answer.put("row", Math.min(PAGE, members.size() - from));
			answer.put("data", members.subList(from, Math.min(from + PAGE, members.size())));
			return answer.toJSONString();
		}
		answer.put("HttpCacheCode", method + "-" + members.size());
		answer.put("RowCount", members.size());
		answer.put("PageCount", (members.size() + PAGE - 1) / PAGE);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/asd/pos/rows", produces = "application/json;charset=UTF-8")
	public String rows(@RequestParam String method, @RequestBody String body) {
		synchronized (MEMBERS) {
			List<JSONObject> rows = ROWS.computeIfAbsent(method, k -> new ArrayList<JSONObject>());
			for (Object row : com.alibaba.fastjson.JSONArray.parseArray(body))
				rows.add((JSONObject) JSONObject.toJSON(row));
			return "{\"errcode\":0,\"count\":" + rows.size() + "}";
		}
	}

	@PostMapping(value = "/stubs/asd/esb/{op}", produces = "application/json;charset=UTF-8")
	public String esb(@PathVariable String op, @RequestHeader(value = "Authorization", required = false) String auth,
			@RequestBody String body) {
		boolean signed = null != auth && auth.startsWith("Basic ") && auth.length() > 6;
		if ("confirm".equals(op)) {
			com.alibaba.fastjson.JSONArray answer = new com.alibaba.fastjson.JSONArray();
			for (Object o : com.alibaba.fastjson.JSONArray.parseArray(body)) {
				JSONObject line = (JSONObject) o, result = new JSONObject();
				result.put("BSTKD", line.get("BSTKD"));
				result.put("POSEX", line.get("POSEX"));
				boolean ok = signed && null != line.get("MATNR") && null != line.getBigDecimal("KWMENG")
						&& line.getBigDecimal("KWMENG").signum() > 0;
				result.put("TYPE", ok ? "S" : "E");
				answer.add(result);
				ESB.put("confirm-" + line.get("BSTKD") + "-" + line.get("POSEX"), line);
			}
			return answer.toJSONString();
		}
		JSONObject request = JSONObject.parseObject(body).getJSONObject("request");
		JSONObject order = null == request || "cancel".equals(op) ? null : request.getJSONObject("create".equals(op) ? "deliveryOrder" : "entryOrder");
		String code = null == request ? null : "cancel".equals(op) ? request.getString("orderCode")
				: null == order ? null : order.getString("create".equals(op) ? "deliveryOrderCode" : "entryOrderCode");
		JSONObject lines = null == request ? null : request.getJSONObject("orderLines");
		String msg = !signed ? "no Basic auth" : null == code ? "no order code"
				: "cancel".equals(op) ? (ESB.containsKey("create-" + code) ? null : "no delivery order " + code)
				: null == lines || null == lines.getJSONArray("orderLine") || lines.getJSONArray("orderLine").isEmpty() ? "no order lines" : null;
		JSONObject answer = new JSONObject();
		if (null != msg) {
			answer.put("code", "400");
			answer.put("flag", "failure");
			answer.put("message", msg);
			return answer.toJSONString();
		}
		ESB.put(op + "-" + code, request);
		answer.put("code", "201");
		answer.put("flag", "success");
		answer.put("message", op + " " + code);
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/asd/esb/kept/{key}", produces = "application/json;charset=UTF-8")
	public String esbKept(@PathVariable String key) {
		return JSONObject.toJSONString(ESB.get(key));
	}

	private String retail(String method, JSONObject content) {
		JSONObject answer = new JSONObject();
		String bill = null == content ? null : content.getString(content.containsKey("fBillNo") ? "fBillNo" : "fInnerBillNo");
		synchronized (RETAIL) {
			JSONObject order = null == bill ? null : RETAIL.get(bill);
			if (method.endsWith("InsertOrder")) {
				if (null == bill || null != order) {
					answer.put("errcode", "1");
					answer.put("errmsg", null == bill ? "fBillNo required" : "order " + bill + " exists");
					return answer.toJSONString();
				}
				RETAIL.put(bill, content);
			} else if (null == order) {
				answer.put("errcode", "1");
				answer.put("errmsg", "no order " + bill);
				return answer.toJSONString();
			} else if (method.endsWith("CancelOrder")) {
				order.put("cancelled", true);
			} else {
				order.put("fState", content.get("fState"));
			}
		}
		answer.put("errcode", "0");
		answer.put("errmsg", method + " " + bill);
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/asd/pos/order/{bill}", produces = "application/json;charset=UTF-8")
	public String retailOrder(@PathVariable String bill) {
		return JSONObject.toJSONString(RETAIL.get(bill));
	}

	/** the freight the other platform's app.exOrder.getFreight asks: 2 a piece; a line without SKU or number, or no area: refused */
	private String freight(Map<String, String> fields) {
		JSONObject answer = new JSONObject();
		String area = fields.get("areaStr"), goods = fields.get("whGoodsBeanList");
		com.alibaba.fastjson.JSONArray lines = null == goods || !goods.trim().startsWith("[") ? null : com.alibaba.fastjson.JSONArray.parseArray(goods);
		String msg = null == area || area.isEmpty() || null == lines || lines.isEmpty() ? "参数为空" : null;
		java.math.BigDecimal fee = java.math.BigDecimal.ZERO;
		for (int i = 0; null == msg && i < lines.size(); i++) {
			JSONObject line = lines.getJSONObject(i);
			if (null == line.getString("skuEocode") || null == line.getInteger("goodsNum"))
				msg = "skuEocode or goodsNum is null";
			else
				fee = fee.add(java.math.BigDecimal.valueOf(2L * line.getInteger("goodsNum")));
		}
		answer.put("success", null == msg);
		answer.put("errorCode", null == msg ? null : "getFreight.param");
		answer.put("msg", msg);
		answer.put("dataObj", null == msg ? fee.toPlainString() : null);
		return answer.toJSONString();
	}

	/** the stock of each line asked: the goodsStockNum put for its skuEocode, flag where it covers goodsNum */
	private String newStock(String method, Map<String, String> fields) {
		JSONObject answer = new JSONObject();
		String area = fields.get("areaStr"), goods = fields.get("whGoodsBeanList");
		com.alibaba.fastjson.JSONArray lines = null == goods || !goods.trim().startsWith("[") ? new com.alibaba.fastjson.JSONArray()
				: com.alibaba.fastjson.JSONArray.parseArray(goods);
		boolean ok = null != area && !area.isEmpty() && !lines.isEmpty();
		for (int i = 0; ok && i < lines.size(); i++) {
			JSONObject line = lines.getJSONObject(i);
			int stock = 0;
			synchronized (MEMBERS) {
				for (JSONObject row : ROWS.getOrDefault(method, new ArrayList<JSONObject>()))
					if (String.valueOf(row.get("skuEocode")).equals(line.getString("skuEocode")))
						stock = row.getIntValue("goodsStockNum");
			}
			line.put("goodsStockNum", stock);
			line.put("flag", null != line.getInteger("goodsNum") && stock >= line.getInteger("goodsNum"));
		}
		answer.put("success", ok);
		answer.put("msg", ok ? null : "参数为空");
		answer.put("dataObj", ok ? lines.toJSONString() : null);
		return answer.toJSONString();
	}

	/** the rows put under the stock query method whose ffilialeNo is the shop asked (none asked: errcode 1) */
	private String stockOf(String method, String shop) {
		JSONObject answer = new JSONObject();
		if (null == shop) {
			answer.put("errcode", 1);
			answer.put("errmsg", "shopNo required");
			return answer.toJSONString();
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		synchronized (MEMBERS) {
			for (JSONObject row : ROWS.getOrDefault(method, new ArrayList<JSONObject>()))
				if (shop.equals(row.getString("ffilialeNo")))
					rows.add(row);
		}
		answer.put("errcode", 0);
		answer.put("data", rows);
		return answer.toJSONString();
	}

	private static final java.util.concurrent.atomic.AtomicInteger TOKENS = new java.util.concurrent.atomic.AtomicInteger();

	@GetMapping(value = "/stubs/asd/pos/token", produces = "application/json;charset=UTF-8")
	public String token(@RequestParam Map<String, String> params) {
		JSONObject answer = new JSONObject();
		String appid = params.get("appid"), appkey = params.get("appkey");
		boolean given = null != appid && !appid.isEmpty() && null != appkey && !appkey.isEmpty();
		answer.put("errcode", given ? "0" : "1");
		answer.put("errmsg", given ? params.get("method") : "appid and appkey required");
		if (given)
			answer.put("access_token", appid + "-" + TOKENS.incrementAndGet());
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/asd/pos/stock", produces = "application/json;charset=UTF-8")
	public String stock(@RequestParam Map<String, String> params) {
		JSONObject answer = new JSONObject();
		String shop = params.get("shopNo");
		if (null == shop && null == params.get("proMinutes")) {
			answer.put("errcode", 1);
			answer.put("errmsg", "shopNo or proMinutes required");
			return answer.toJSONString();
		}
		List<JSONObject> rows = new ArrayList<JSONObject>();
		synchronized (MEMBERS) {
			for (JSONObject row : ROWS.getOrDefault("stock", new ArrayList<JSONObject>()))
				if (null == shop || shop.equals(row.getString("ffilialeNo")))
					rows.add(row);
		}
		answer.put("errcode", 0);
		answer.put("data", rows);
		return answer.toJSONString();
	}
}
