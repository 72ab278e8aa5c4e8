// Stands in for the outside store/goods system that 212_exdate mirrors through its Httpfacade
// (class tree, brands, direct and franchise stores, direct-store replenishment orders and their
// confirmation) and for the WMS its HttpFormfacade pushes orders and returns to; served by the
// program under /stubs/ayd/.
package com.talvibex.laser.stubs.ayd;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small outside system: every call takes a JSON body and answers {"code":"200","total":n,"value":[...]}.
 * classTree answers the nodes whose parentCode is the request's parentCode ("0" when none),
 * classTreeAll every node; brand, storeInfoDirect and storeInfoCustomer answer page "page" of
 * size "size" (brands filtered by "name" when given); zybhOrder answers the replenishment orders not
 * yet confirmed as {"code":"200","value":{"rows":[...]}}, page "page" of size "size", and
 * web/unauth/siss/replenish/order/confirm keeps the status confirmed per "orderNo" (the order then
 * leaves the list).
 * The WMS (/stubs/ayd/wms?method=..&sign=..): the sign must be the md5 of the query before "&sign="
 * followed by the body; swift.ec.order.create takes an order (contractBillcode, goodsList) once per
 * bill code, swift.order.cancel only an order it took, swift.ec.return.order.create a return
 * (refundCode, ocRefundGoodsDomainList) once per refund code; each answers
 * {"code":"200","flag":"success"} or {"code":"400","flag":"failure","message":why}; swift.in.order.create,
 * swift.out.order.create, swift.in.allocation.create and swift.out.allocation.create take a warehouse
 * notice (opstoreCode, whNo, whOpstoreGoodsOpDomainList) once per method and document code (NOTICES).
 */
@RestController
public class AydStubController {

	private static final List<Map<String, Object>> CLASSES = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> BRANDS = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> DIRECT = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> CUSTOMER = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> ORDERS = new ArrayList<Map<String, Object>>();
	/** orderNo -> status confirmed */
	public static final Map<String, String> CONFIRMED = new ConcurrentHashMap<String, String>();
	private static final Set<String> WMS_ORDERS = ConcurrentHashMap.newKeySet();
	private static final Set<String> WMS_RETURNS = ConcurrentHashMap.newKeySet();
	/** "method:opstoreCode" -> the warehouse notice taken */
	public static final Map<String, JSONObject> NOTICES = new ConcurrentHashMap<String, JSONObject>();

	static {
		CLASSES.add(row("code", "C01", "name", "Milk powder", "parentCode", "0", "level", "1"));
		CLASSES.add(row("code", "C0101", "name", "Stage 1 milk", "parentCode", "C01", "level", "2"));
		CLASSES.add(row("code", "C02", "name", "Diapers", "parentCode", "0", "level", "1"));
		BRANDS.add(row("code", "B01", "name", "Little Tree"));
		BRANDS.add(row("code", "B02", "name", "Sunny Baby"));
		DIRECT.add(row("code", "S01", "name", "Harbour Road store", "parentCode", "P01", "parentName", "South region", "areaCode", "440100"));
		DIRECT.add(row("code", "S02", "name", "Park Street store", "parentCode", "P01", "parentName", "South region", "areaCode", "440100"));
		ORDERS.add(order("ZY001", "ZYWH01", "S01", "6900000000011", "SKU01", 4));
		ORDERS.add(order("ZY002", "ZYWH02", "S02", "6900000000028", "SKU02", 2));
		CUSTOMER.add(row("code", "F01", "name", "Riverside franchise", "parentCode", "P02", "parentName", "North region", "areaCode", "110100"));
	}

	private static Map<String, Object> row(String... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	private static Map<String, Object> order(String orderNo, String location, String store, String barcode, String item, int qty) {
		Map<String, Object> line = new LinkedHashMap<String, Object>();
		line.put("itemId", item);
		line.put("barcode", barcode);
		line.put("orderQty", qty);
		List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
		lines.add(line);
		Map<String, Object> m = row("storeOrderId", orderNo, "locationId", location, "storeCode", store, "companyId", "C01");
		m.put("lines", lines);
		return m;
	}

	@PostMapping(value = "/stubs/ayd/web/unauth/siss/replenish/order/confirm", produces = "application/json;charset=UTF-8")
	public String confirm(@RequestBody(required = false) String body) {
		JSONObject req = body == null || body.trim().isEmpty() ? new JSONObject() : JSONObject.parseObject(body);
		String orderNo = req.getString("orderNo");
		String status = req.getString("status");
		if (orderNo == null || status == null) {
			return answer("400", new ArrayList<Map<String, Object>>(), 0);
		}
		CONFIRMED.put(orderNo, status);
		return answer("200", new ArrayList<Map<String, Object>>(), 1);
	}

	@PostMapping(value = "/stubs/ayd/wms", produces = "application/json;charset=UTF-8")
	public String wms(HttpServletRequest request, @RequestBody(required = false) String body) throws Exception {
		String query = request.getQueryString() == null ? "" : request.getQueryString();
		int at = query.indexOf("&sign=");
		String signed = at < 0 ? query : query.substring(0, at);
		String sign = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5")
				.digest((signed + (body == null ? "" : body)).getBytes(StandardCharsets.UTF_8))));
		if (at < 0 || !sign.equals(query.substring(at + 6))) {
			return wmsAnswer("sign error");
		}
		JSONObject req = body == null || body.trim().isEmpty() ? new JSONObject() : JSONObject.parseObject(body);
		String method = request.getParameter("method");
		if ("swift.ec.order.create".equals(method)) {
			String bill = req.getString("contractBillcode");
			if (bill == null || req.getJSONArray("goodsList") == null || req.getJSONArray("goodsList").isEmpty()) {
				return wmsAnswer("order without bill code or goods");
			}
			return WMS_ORDERS.add(bill) ? wmsAnswer(null) : wmsAnswer("order " + bill + " exists");
		} else if ("swift.order.cancel".equals(method)) {
			String bill = req.getString("contractBillcode");
			return bill != null && WMS_ORDERS.remove(bill) ? wmsAnswer(null) : wmsAnswer("order " + bill + " not found");
		} else if ("swift.ec.return.order.create".equals(method)) {
			String refund = req.getString("refundCode");
			if (refund == null || req.getJSONArray("ocRefundGoodsDomainList") == null) {
				return wmsAnswer("return without refund code or goods");
			}
			return WMS_RETURNS.add(refund) ? wmsAnswer(null) : wmsAnswer("return " + refund + " exists");
		} else if (null != method && method.matches("swift\\.(in|out)\\.(order|allocation)\\.create")) {
			String code = req.getString("opstoreCode");
			if (code == null || req.getString("whNo") == null || req.getJSONArray("whOpstoreGoodsOpDomainList") == null
					|| req.getJSONArray("whOpstoreGoodsOpDomainList").isEmpty()) {
				return wmsAnswer("notice without document code, warehouse or goods");
			}
			return null == NOTICES.putIfAbsent(method + ":" + code, req) ? wmsAnswer(null) : wmsAnswer("notice " + code + " exists");
		}
		return wmsAnswer("unknown method " + method);
	}

	private String wmsAnswer(String failure) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("code", failure == null ? "200" : "400");
		m.put("flag", failure == null ? "success" : "failure");
		m.put("message", failure == null ? "ok" : failure);
		return JSONObject.toJSONString(m);
	}

	@PostMapping(value = "/stubs/ayd/{call}", produces = "application/json;charset=UTF-8")
	public String call(@PathVariable("call") String call, @RequestBody(required = false) String body) {
		JSONObject req = body == null || body.trim().isEmpty() ? new JSONObject() : JSONObject.parseObject(body);
		List<Map<String, Object>> value = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> all;
		if ("classTree".equals(call)) {
			String parent = req.getString("parentCode") == null ? "0" : req.getString("parentCode");
			for (Map<String, Object> c : CLASSES) {
				if (parent.equals(c.get("parentCode"))) {
					value.add(c);
				}
			}
			return answer("200", value, value.size());
		} else if ("classTreeAll".equals(call)) {
			return answer("200", CLASSES, CLASSES.size());
		} else if ("brand".equals(call)) {
			all = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> b : BRANDS) {
				if (req.getString("name") == null || b.get("name").toString().contains(req.getString("name"))) {
					all.add(b);
				}
			}
		} else if ("zybhOrder".equals(call)) {
			List<Map<String, Object>> open = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> o : ORDERS) {
				if (!CONFIRMED.containsKey(o.get("storeOrderId"))) {
					open.add(o);
				}
			}
			int page = req.getString("page") == null ? 1 : Integer.parseInt(req.getString("page"));
			int size = req.getString("size") == null ? open.size() : Integer.parseInt(req.getString("size"));
			for (int i = (page - 1) * size; i < open.size() && i < page * size; i++) {
				value.add(open.get(i));
			}
			Map<String, Object> rows = new LinkedHashMap<String, Object>();
			rows.put("rows", value);
			rows.put("total", open.size());
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("code", "200");
			m.put("value", rows);
			return JSONObject.toJSONString(m);
		} else if ("storeInfoDirect".equals(call)) {
			all = DIRECT;
		} else if ("storeInfoCustomer".equals(call)) {
			all = CUSTOMER;
		} else {
			return answer("404", value, 0);
		}
		int page = req.getString("page") == null ? 1 : Integer.parseInt(req.getString("page"));
		int size = req.getString("size") == null ? all.size() : Integer.parseInt(req.getString("size"));
		for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
			value.add(all.get(i));
		}
		return answer("200", value, all.size());
	}

	private String answer(String code, List<Map<String, Object>> value, int total) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("code", code);
		m.put("total", String.valueOf(total));
		m.put("value", value);
		return JSONObject.toJSONString(m);
	}
}
