// Stands in for the invoicing platform that 096_oms's DmInvoiceServiceImpl posts an invoice list to (the
// tenant setting dmInvoiceUrl); served by the program under /stubs/dminvoice/.
package com.talvibex.laser.stubs.dminvoice;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small invoicing platform: /invoice takes {orderNo, buyerName, invoiceType, totalAmount, items[...]},
 * issues an invoice number for the order and keeps it ({"success":true,"data":{"invoiceNo":...}});
 * {"success":false,"msg":...} for a missing orderNo, buyerName or items, or an order it already
 * invoiced. /invoices?orderNo= shows what it keeps for the order.
 */
@RestController
public class DmInvoiceStubController {

	private static final String P = "/stubs/dminvoice";

	private final Map<String, JSONObject> invoices = new LinkedHashMap<String, JSONObject>();
	private final AtomicInteger seq = new AtomicInteger(1000);

	@PostMapping(value = P + "/invoice", produces = "application/json;charset=UTF-8")
	public synchronized String invoice(@RequestBody(required = false) String body) {
		JSONObject req = null == body ? new JSONObject() : JSONObject.parseObject(body);
		JSONArray items = req.getJSONArray("items");
		if (blank(req.getString("orderNo")))
			return fail("orderNo is empty");
		if (blank(req.getString("buyerName")))
			return fail("buyerName is empty");
		if (null == items || items.isEmpty())
			return fail("items is empty");
		if (invoices.containsKey(req.getString("orderNo")))
			return fail("order " + req.getString("orderNo") + " is invoiced");
		req.put("invoiceNo", "DX" + seq.incrementAndGet());
		invoices.put(req.getString("orderNo"), req);
		JSONObject data = new JSONObject();
		data.put("invoiceNo", req.getString("invoiceNo"));
		JSONObject answer = new JSONObject();
		answer.put("success", true);
		answer.put("data", data);
		return answer.toJSONString();
	}

	@GetMapping(value = P + "/invoices", produces = "application/json;charset=UTF-8")
	public synchronized String invoices(@RequestParam("orderNo") String orderNo) {
		JSONObject kept = invoices.get(orderNo);
		return null == kept ? "{}" : kept.toJSONString();
	}

	private static boolean blank(String s) {
		return null == s || s.trim().isEmpty();
	}

	private static String fail(String msg) {
		JSONObject answer = new JSONObject();
		answer.put("success", false);
		answer.put("msg", msg);
		return answer.toJSONString();
	}
}
