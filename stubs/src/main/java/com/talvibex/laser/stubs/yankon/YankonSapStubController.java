// Stands in for the Yankon SAP link that 543_yankon's HttpFormfacade posts to (JSON at the tenant
// setting 568457092274532359-yankonInfo-sapConnect + the interface name, Basic authorization from
// the setting ...-sapAccount); served by the program under /stubs/yankon.
package com.talvibex.laser.stubs.yankon;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * IF211/IF215 (delivery applications, IT_RECEIVE.item) keep each line under its DMS delivery number
 * (ZDMSDN) and give the delivery a SAP number (VBELN, made from the count) and each line a position
 * (POSNR 10, 20, ...); IF213 answers the kept lines of a ZDMSDN; IF219 (IS_HEAD.VBELN, IT_ITEM.item)
 * changes the kept quantities (LFIMG) of a known delivery's positions. A call without Basic
 * authorization, without lines, or of a delivery it does not keep, answers an error. Every body is
 * kept in the order received (GET /stubs/yankon/received).
 * Stock (544's YankonWarehouseServiceImpl): IF201 (IT_RECEIVE.item of BUKRS, WERKS, LGORT, MATNR) answers each line
 * with SAP's stock CLABS of that material, 0 where none is kept; a test sets SAP's stock of a material with
 * POST /stubs/yankon/stock (BUKRS, WERKS, LGORT, MATNR, CLABS). IF209 (order type AUART, lines with the contract
 * number VBELN and its position POSNR) answers E_TYPE S, or E where AUART or a line's VBELN/POSNR is missing.
 * Credit link (544's YankonCrpServiceImpl): IF210 (a financial voucher: IS_HEADER with company BUKRS, IT_ITEMS.item with
 * the customer KUNNR and amount DMBTR) books the voucher and answers E_TYPE S with its number (5100000001, ... per
 * company) and the sum of its lines in E_MESSAGE, E where BUKRS, the lines or a line's KUNNR/DMBTR are missing. IF204
 * (expected delivery dates: INPUT.item of plant WERKS, material MATNR) answers E_METYPE S with OUT.item, one line per
 * contract line SAP plans for that plant and material (VBELN, ZDAT2), set with POST /stubs/yankon/plan (WERKS, MATNR,
 * VBELN, ZDAT2); E without lines.
 * Contract link (544's YankonOcContractServiceImpl): IF205 (a sales order: IS_HEADER with the DMS order ZDMSSO, customer
 * KUNNR and sales organization VKORG, IT_ITEMS.item with material MATNR and quantity KWMENG) creates the order and answers
 * ET_RETURN.item, one S line per order line with SAP's order number E_VBELN (0010000001, ... by count; a DMS order sent
 * again keeps its number) and its position E_POSNR (10, 20, ...); one E line where a header field, the lines or a line's
 * MATNR/KWMENG are missing.
 * IF206 (a sales order change: IV_VBELN, IT_ITEMS.item with position POSNR and quantity KWMENG) and IF208 (a cancel:
 * IV_VBELN) answer E_TYPE S for an order IF205 created and not yet cancelled (IF208 marks it cancelled), E otherwise or
 * where a changed line lacks POSNR/KWMENG. An IF208 without IV_ZSOGB X cancels only its lines' positions (IT_ITEMS.item,
 * POSNR), E where a line has no POSNR or its position is cancelled already. IF212 (ZDMSSO) answers ET_RETURN.item, one S line per position of the DMS
 * order's sales order (E_VBELN, E_POSNR), or one E line for an order it never created. IF203 (internal orders of service
 * contracts: IT_RECEIVE.item with company BUKRS and order type AUART) answers ZTYPE S with the internal order number
 * ZAUFNR (700000001, ... by count) and the first line's project ZGCXM; ZTYPE E where BUKRS or AUART is missing.
 */
@RestController
public class YankonSapStubController {

	private static final List<Map<String, Object>> RECEIVED = new ArrayList<Map<String, Object>>();

	/** ZDMSDN -> the kept lines (each with VBELN and POSNR) */
	private static final Map<String, List<JSONObject>> DELIVERIES = new LinkedHashMap<String, List<JSONObject>>();

	/** BUKRS|WERKS|LGORT|MATNR -> SAP's stock */
	private static final Map<String, String> STOCK = new HashMap<String, String>();

	/** BUKRS -> the vouchers booked */
	private static final Map<String, Integer> VOUCHERS = new HashMap<String, Integer>();

	/** ZDMSSO -> SAP's sales order number */
	private static final Map<String, String> ORDERS = new HashMap<String, String>();

	/** ZDMSSO -> the number of lines of its sales order */
	private static final Map<String, Integer> ORDER_LINES = new HashMap<String, Integer>();

	/** the sales order numbers cancelled (IF208) */
	private static final List<String> CANCELLED = new ArrayList<String>();

	/** internal orders created (IF203) */
	private static int innerOrders = 0;

	/** WERKS|MATNR -> SAP's planned contract lines (VBELN, ZDAT2) */
	private static final Map<String, List<JSONObject>> PLANS = new HashMap<String, List<JSONObject>>();

	@PostMapping(value = "/stubs/yankon/{iface}", produces = "application/json;charset=UTF-8")
	public String post(@PathVariable("iface") String iface, @RequestHeader(value = "Authorization", required = false) String auth,
			@RequestBody String body) {
		JSONObject request = JSON.parseObject(body);
		synchronized (RECEIVED) {
			Map<String, Object> kept = new HashMap<String, Object>();
			kept.put("iface", iface);
			kept.put("body", request);
			RECEIVED.add(kept);
		}
		if (null == auth || !auth.startsWith("Basic ")) {
			return fail("ZTYPE", "ZMESG", "authorization required");
		}
		if ("IF211".equals(iface) || "IF215".equals(iface)) {
			return apply(request);
		}
		if ("IF213".equals(iface)) {
			List<JSONObject> lines;
			synchronized (DELIVERIES) {
				lines = DELIVERIES.get(request.getString("ZDMSDN"));
			}
			if (null == lines) {
				return fail("ZTYPE", "ZMESG", "no delivery " + request.getString("ZDMSDN"));
			}
			return lines(lines, "delivery " + request.getString("ZDMSDN"));
		}
		if ("IF219".equals(iface)) {
			return change(request);
		}
		if ("IF201".equals(iface)) {
			return stock(request);
		}
		if ("IF209".equals(iface)) {
			return contractStock(request);
		}
		if ("IF210".equals(iface)) {
			return voucher(request);
		}
		if ("IF204".equals(iface)) {
			return deliveryDates(request);
		}
		if ("IF205".equals(iface)) {
			return salesOrder(request);
		}
		if ("IF206".equals(iface) || "IF208".equals(iface)) {
			return changeOrder(iface, request);
		}
		if ("IF212".equals(iface)) {
			return queryOrder(request.getString("ZDMSSO"));
		}
		if ("IF203".equals(iface)) {
			return innerOrder(request);
		}
		return fail("ZTYPE", "ZMESG", "no interface " + iface);
	}

	@GetMapping(value = "/stubs/yankon/received", produces = "application/json;charset=UTF-8")
	public String received() {
		synchronized (RECEIVED) {
			return JSON.toJSONString(RECEIVED);
		}
	}

	@PostMapping(value = "/stubs/yankon/stock", produces = "application/json;charset=UTF-8")
	public String setStock(@RequestBody String body) {
		JSONObject line = JSON.parseObject(body);
		synchronized (STOCK) {
			STOCK.put(stockKey(line), line.getString("CLABS"));
		}
		return body;
	}

	@PostMapping(value = "/stubs/yankon/plan", produces = "application/json;charset=UTF-8")
	public String setPlan(@RequestBody String body) {
		JSONObject line = JSON.parseObject(body);
		String key = line.getString("WERKS") + "|" + line.getString("MATNR");
		synchronized (PLANS) {
			if (!PLANS.containsKey(key))
				PLANS.put(key, new ArrayList<JSONObject>());
			PLANS.get(key).add(line);
		}
		return body;
	}

	private String voucher(JSONObject request) {
		JSONObject header = request.getJSONObject("IS_HEADER");
		JSONObject its = request.getJSONObject("IT_ITEMS");
		JSONArray items = null == its ? null : its.getJSONArray("item");
		String bukrs = null == header ? null : header.getString("BUKRS");
		if (null == bukrs || null == items || items.isEmpty()) {
			return fail("E_TYPE", "E_MESSAGE", "IS_HEADER.BUKRS and IT_ITEMS.item are required");
		}
		java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
		for (int i = 0; i < items.size(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (null == item.getString("KUNNR") || null == item.getBigDecimal("DMBTR"))
				return fail("E_TYPE", "E_MESSAGE", "line " + (i + 1) + ": KUNNR and DMBTR are required");
			sum = sum.add(item.getBigDecimal("DMBTR"));
		}
		int number;
		synchronized (VOUCHERS) {
			number = (null == VOUCHERS.get(bukrs) ? 0 : VOUCHERS.get(bukrs)) + 1;
			VOUCHERS.put(bukrs, number);
		}
		JSONObject answer = new JSONObject();
		answer.put("E_TYPE", "S");
		answer.put("E_MESSAGE", bukrs + " voucher " + (5100000000L + number) + ": " + items.size() + " lines, " + sum.toPlainString());
		return answer.toJSONString();
	}

	private String salesOrder(JSONObject request) {
		JSONObject header = request.getJSONObject("IS_HEADER");
		JSONObject its = request.getJSONObject("IT_ITEMS");
		JSONArray items = null == its ? null : its.getJSONArray("item");
		List<JSONObject> answered = new ArrayList<JSONObject>();
		JSONObject line = new JSONObject(new LinkedHashMap<String, Object>());
		line.put("E_TYPE", "E");
		answered.add(line);
		if (null == header || null == header.getString("ZDMSSO") || null == header.getString("KUNNR") || null == header.getString("VKORG")
				|| null == items || items.isEmpty()) {
			line.put("E_MESSAGE", "IS_HEADER.ZDMSSO, KUNNR, VKORG and IT_ITEMS.item are required");
			return lines(answered, "not created");
		}
		for (int i = 0; i < items.size(); i++) {
			if (null == items.getJSONObject(i).getString("MATNR") || null == items.getJSONObject(i).getBigDecimal("KWMENG")) {
				line.put("E_MESSAGE", "line " + (i + 1) + ": MATNR and KWMENG are required");
				return lines(answered, "not created");
			}
		}
		String vbeln;
		synchronized (ORDERS) {
			vbeln = ORDERS.get(header.getString("ZDMSSO"));
			if (null == vbeln) {
				vbeln = "00" + (10000001 + ORDERS.size());
				ORDERS.put(header.getString("ZDMSSO"), vbeln);
			}
			ORDER_LINES.put(header.getString("ZDMSSO"), items.size());
		}
		answered.clear();
		for (int i = 0; i < items.size(); i++) {
			line = new JSONObject(new LinkedHashMap<String, Object>());
			line.put("E_TYPE", "S");
			line.put("E_MESSAGE", "sales order " + vbeln + " created");
			line.put("E_VBELN", vbeln);
			line.put("E_POSNR", String.valueOf((i + 1) * 10));
			answered.add(line);
		}
		return lines(answered, "order " + header.getString("ZDMSSO"));
	}

	private String changeOrder(String iface, JSONObject request) {
		String vbeln = request.getString("IV_VBELN");
		JSONObject its = request.getJSONObject("IT_ITEMS");
		JSONArray items = null == its ? new JSONArray() : its.getJSONArray("item");
		synchronized (ORDERS) {
			if (null == vbeln || !ORDERS.containsValue(vbeln) || CANCELLED.contains(vbeln)) {
				return fail("E_TYPE", "E_MESSAGE", "no open sales order " + vbeln);
			}
			if ("IF208".equals(iface) && !"X".equals(request.getString("IV_ZSOGB"))) {
				return cancelLines(vbeln, items);
			}
			if ("IF208".equals(iface)) {
				CANCELLED.add(vbeln);
				JSONObject answer = new JSONObject();
				answer.put("E_TYPE", "S");
				answer.put("E_MESSAGE", "sales order " + vbeln + " cancelled");
				return answer.toJSONString();
			}
		}
		if (null == items || items.isEmpty()) {
			return fail("E_TYPE", "E_MESSAGE", "IT_ITEMS.item is empty");
		}
		for (int i = 0; i < items.size(); i++)
			if (null == items.getJSONObject(i).getString("POSNR") || null == items.getJSONObject(i).getBigDecimal("KWMENG"))
				return fail("E_TYPE", "E_MESSAGE", "line " + (i + 1) + ": POSNR and KWMENG are required");
		JSONObject answer = new JSONObject();
		answer.put("E_TYPE", "S");
		answer.put("E_MESSAGE", "sales order " + vbeln + ": " + items.size() + " lines changed");
		return answer.toJSONString();
	}

	private String cancelLines(String vbeln, JSONArray items) {
		if (null == items || items.isEmpty()) {
			return fail("E_TYPE", "E_MESSAGE", "IT_ITEMS.item is empty and IV_ZSOGB is not X");
		}
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < items.size(); i++) {
			String posnr = items.getJSONObject(i).getString("POSNR");
			if (null == posnr || CANCELLED.contains(vbeln + "/" + posnr))
				return fail("E_TYPE", "E_MESSAGE", "line " + (i + 1) + ": no open position " + posnr + " of " + vbeln);
			lines.add(posnr);
		}
		for (String posnr : lines)
			CANCELLED.add(vbeln + "/" + posnr);
		JSONObject answer = new JSONObject();
		answer.put("E_TYPE", "S");
		answer.put("E_MESSAGE", "sales order " + vbeln + ": positions " + lines + " cancelled");
		return answer.toJSONString();
	}

	private String queryOrder(String zdmsso) {
		List<JSONObject> answered = new ArrayList<JSONObject>();
		synchronized (ORDERS) {
			String vbeln = null == zdmsso ? null : ORDERS.get(zdmsso);
			if (null == vbeln) {
				JSONObject line = new JSONObject(new LinkedHashMap<String, Object>());
				line.put("E_TYPE", "E");
				line.put("E_MESSAGE", "no sales order of " + zdmsso);
				answered.add(line);
				return lines(answered, "not found");
			}
			for (int i = 0; i < ORDER_LINES.get(zdmsso); i++) {
				JSONObject line = new JSONObject(new LinkedHashMap<String, Object>());
				line.put("E_TYPE", "S");
				line.put("E_MESSAGE", "sales order " + vbeln);
				line.put("E_VBELN", vbeln);
				line.put("E_POSNR", String.valueOf((i + 1) * 10));
				answered.add(line);
			}
		}
		return lines(answered, "order " + zdmsso);
	}

	private String innerOrder(JSONObject request) {
		JSONObject receive = request.getJSONObject("IT_RECEIVE");
		JSONArray items = null == receive ? null : receive.getJSONArray("item");
		if (null == items || items.isEmpty()) {
			return fail("ZTYPE", "ZMESG", "IT_RECEIVE.item is empty");
		}
		for (int i = 0; i < items.size(); i++)
			if (null == items.getJSONObject(i).getString("BUKRS") || null == items.getJSONObject(i).getString("AUART"))
				return fail("ZTYPE", "ZMESG", "line " + (i + 1) + ": BUKRS and AUART are required");
		JSONObject answer = new JSONObject();
		answer.put("ZTYPE", "S");
		synchronized (ORDERS) {
			answer.put("ZAUFNR", String.valueOf(700000000 + ++innerOrders));
		}
		answer.put("ZGCXM", items.getJSONObject(0).getString("ZGCXM"));
		answer.put("ZMESG", "internal order created");
		return answer.toJSONString();
	}

	private String deliveryDates(JSONObject request) {
		JSONObject input = request.getJSONObject("INPUT");
		JSONArray items = null == input ? null : input.getJSONArray("item");
		if (null == items || items.isEmpty()) {
			return fail("E_METYPE", "E_MESSAGE", "INPUT.item is empty");
		}
		List<JSONObject> out = new ArrayList<JSONObject>();
		synchronized (PLANS) {
			for (int i = 0; i < items.size(); i++) {
				JSONObject item = items.getJSONObject(i);
				List<JSONObject> planned = PLANS.get(item.getString("WERKS") + "|" + item.getString("MATNR"));
				if (null != planned)
					out.addAll(planned);
			}
		}
		JSONObject answer = new JSONObject();
		answer.put("E_METYPE", "S");
		answer.put("E_MESSAGE", out.size() + " planned lines");
		JSONObject ret = new JSONObject();
		ret.put("item", out);
		answer.put("OUT", ret);
		return answer.toJSONString();
	}

	private static String stockKey(JSONObject line) {
		return line.getString("BUKRS") + "|" + line.getString("WERKS") + "|" + line.getString("LGORT") + "|" + line.getString("MATNR");
	}

	private String stock(JSONObject request) {
		JSONObject receive = request.getJSONObject("IT_RECEIVE");
		JSONArray items = null == receive ? null : receive.getJSONArray("item");
		if (null == items || items.isEmpty()) {
			return fail("ZTYPE", "ZMESG", "IT_RECEIVE.item is empty");
		}
		List<JSONObject> answered = new ArrayList<JSONObject>();
		synchronized (STOCK) {
			for (int i = 0; i < items.size(); i++) {
				JSONObject item = items.getJSONObject(i);
				JSONObject line = new JSONObject(new LinkedHashMap<String, Object>());
				for (String key : new String[] { "BUKRS", "WERKS", "LGORT", "MATNR" })
					line.put(key, item.getString(key));
				String clabs = STOCK.get(stockKey(item));
				line.put("CLABS", null == clabs ? "0" : clabs);
				answered.add(line);
			}
		}
		return lines(answered, "stock of " + answered.size() + " lines");
	}

	private String contractStock(JSONObject request) {
		JSONObject receive = request.getJSONObject("IT_RECEIVE");
		JSONArray items = null == receive ? null : receive.getJSONArray("item");
		if (null == request.getString("AUART") || null == items || items.isEmpty()) {
			return fail("E_TYPE", "E_MESSAGE", "AUART and IT_RECEIVE.item are required");
		}
		for (int i = 0; i < items.size(); i++)
			if (null == items.getJSONObject(i).getString("VBELN") || null == items.getJSONObject(i).getString("POSNR"))
				return fail("E_TYPE", "E_MESSAGE", "line " + (i + 1) + ": VBELN and POSNR are required");
		JSONObject answer = new JSONObject();
		answer.put("E_TYPE", "S");
		answer.put("E_MESSAGE", "checked " + items.size() + " lines of " + items.getJSONObject(0).getString("VBELN"));
		return answer.toJSONString();
	}

	private String apply(JSONObject request) {
		JSONObject receive = request.getJSONObject("IT_RECEIVE");
		JSONArray items = null == receive ? null : receive.getJSONArray("item");
		if (null == items || items.isEmpty()) {
			return fail("ZTYPE", "ZMESG", "IT_RECEIVE.item is empty");
		}
		List<JSONObject> answered = new ArrayList<JSONObject>();
		synchronized (DELIVERIES) {
			for (int i = 0; i < items.size(); i++) {
				JSONObject item = items.getJSONObject(i);
				String dn = item.getString("ZDMSDN");
				if (null == dn || null == item.getInteger("LFIMG")) {
					return fail("ZTYPE", "ZMESG", "line " + (i + 1) + ": ZDMSDN and LFIMG are required");
				}
				List<JSONObject> lines = DELIVERIES.get(dn);
				if (null == lines) {
					lines = new ArrayList<JSONObject>();
					DELIVERIES.put(dn, lines);
				}
				JSONObject line = new JSONObject(new LinkedHashMap<String, Object>(item));
				line.put("VBELN", "008" + (80000000 + DELIVERIES.size()));
				line.put("POSNR", String.valueOf((lines.size() + 1) * 10));
				lines.add(line);
				answered.add(line);
			}
		}
		return lines(answered, "created " + answered.size() + " lines");
	}

	private String change(JSONObject request) {
		JSONObject head = request.getJSONObject("IS_HEAD");
		String vbeln = null == head ? null : head.getString("VBELN");
		JSONObject item = request.getJSONObject("IT_ITEM");
		JSONArray items = null == item ? null : item.getJSONArray("item");
		if (null == items || items.isEmpty()) {
			return fail("E_TYPE", "E_MESSAGE", "IT_ITEM.item is empty");
		}
		synchronized (DELIVERIES) {
			List<JSONObject> of = new ArrayList<JSONObject>();
			for (List<JSONObject> lines : DELIVERIES.values())
				for (JSONObject line : lines)
					if (line.getString("VBELN").equals(vbeln))
						of.add(line);
			if (of.isEmpty()) {
				return fail("E_TYPE", "E_MESSAGE", "no delivery " + vbeln);
			}
			int changed = 0;
			for (int i = 0; i < items.size(); i++)
				for (JSONObject line : of)
					if (line.getString("POSNR").equals(items.getJSONObject(i).getString("POSNR"))) {
						line.put("LFIMG", items.getJSONObject(i).getInteger("LFIMG"));
						changed++;
					}
			if (changed == 0) {
				return fail("E_TYPE", "E_MESSAGE", "no position of " + vbeln + " given");
			}
			JSONObject answer = new JSONObject();
			answer.put("E_TYPE", "S");
			answer.put("E_MESSAGE", "changed " + changed + " positions of " + vbeln);
			return answer.toJSONString();
		}
	}

	private static String lines(List<JSONObject> lines, String message) {
		JSONObject answer = new JSONObject();
		answer.put("ZTYPE", "S");
		answer.put("ZMESG", message);
		JSONObject ret = new JSONObject();
		ret.put("item", lines);
		answer.put("ET_RETURN", ret);
		return answer.toJSONString();
	}

	private static String fail(String typeKey, String messageKey, String message) {
		JSONObject answer = new JSONObject();
		answer.put(typeKey, "E");
		answer.put(messageKey, message);
		return answer.toJSONString();
	}
}
