// Stands in for ChinaPay's gateway that 244_service's channel services reach at the address of the channel's API
// records (the front pay form's action, the query's and refund's post); served by the program under /stubs/chinapay/.
package com.talvibex.laser.stubs.chinapay;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small ChinaPay gateway. It keeps every form it gets (/stubs/chinapay/received); the merchant's Signature is
 * not checked (the stand-in has no merchant certificate) and its answers are not signed. /stubs/chinapay/pay takes
 * the front pay form the buyer's browser submits (MerId, MerOrderNo, OrderAmt in fen) and opens the order unpaid
 * until the test pays it (/stubs/chinapay/paid, MerOrderNo). /stubs/chinapay/back serves the back-end trades by
 * TranType: 0502 the query of an order (MerOrderNo): OrderStatus 0000 paid, 0001 unpaid; 0401 a refund (OriOrderNo,
 * RefundAmt in fen), taken only of a paid order and for no more than is left of it. Answers are "key=value&amp;..."
 * text: respCode 0000 when taken, else 1001 a field missing, 1002 no such order, 1003 not paid, 1004 more than is
 * left, 1005 a TranType not served; respMsg says why.
 */
@RestController
public class ChinaPayStubController {

	private static final String PREFIX = "/stubs/chinapay";

	private final List<Map<String, String>> received = new ArrayList<Map<String, String>>();

	/** MerOrderNo -> order (MerId, OrderAmt, OrderStatus, refunded) */
	private final Map<String, Map<String, Object>> orders = new HashMap<String, Map<String, Object>>();

	@PostMapping(PREFIX + "/paid")
	public synchronized String paid(@RequestParam("MerOrderNo") String merOrderNo) {
		Map<String, Object> order = orders.get(merOrderNo);
		if (null == order)
			return "no order " + merOrderNo;
		order.put("OrderStatus", "0000");
		return "success";
	}

	@GetMapping(value = PREFIX + "/received", produces = "application/json;charset=UTF-8")
	public synchronized String received() {
		return JSONObject.toJSONString(received);
	}

	@PostMapping(value = PREFIX + "/pay", produces = "text/plain;charset=UTF-8")
	public synchronized String pay(@RequestParam Map<String, String> form) {
		received.add(form);
		if (empty(form, "MerId", "MerOrderNo", "OrderAmt"))
			return answer(form, "1001", "MerId, MerOrderNo and OrderAmt are required", null);
		Map<String, Object> order = orders.get(form.get("MerOrderNo"));
		if (null == order) {
			order = new HashMap<String, Object>();
			order.put("MerId", form.get("MerId"));
			order.put("OrderAmt", Long.parseLong(form.get("OrderAmt")));
			order.put("OrderStatus", "0001");
			order.put("refunded", 0L);
			orders.put(form.get("MerOrderNo"), order);
		}
		return answer(form, "0000", "success", order);
	}

	@PostMapping(value = PREFIX + "/back", produces = "text/plain;charset=UTF-8")
	public synchronized String back(@RequestParam Map<String, String> form) {
		received.add(form);
		String tranType = String.valueOf(form.get("TranType"));
		if ("0502".equals(tranType)) {
			if (empty(form, "MerId", "MerOrderNo"))
				return answer(form, "1001", "MerId and MerOrderNo are required", null);
			Map<String, Object> order = orders.get(form.get("MerOrderNo"));
			if (null == order || !order.get("MerId").equals(form.get("MerId")))
				return answer(form, "1002", "order " + form.get("MerOrderNo") + " does not exist", null);
			return answer(form, "0000", "success", order);
		}
		if (!"0401".equals(tranType))
			return answer(form, "1005", "TranType " + tranType + " is not served", null);
		if (empty(form, "MerId", "MerOrderNo", "OriOrderNo", "RefundAmt"))
			return answer(form, "1001", "MerId, MerOrderNo, OriOrderNo and RefundAmt are required", null);
		Map<String, Object> order = orders.get(form.get("OriOrderNo"));
		if (null == order || !order.get("MerId").equals(form.get("MerId")))
			return answer(form, "1002", "order " + form.get("OriOrderNo") + " does not exist", null);
		if (!"0000".equals(order.get("OrderStatus")))
			return answer(form, "1003", "order " + form.get("OriOrderNo") + " is not paid", null);
		long amount = Long.parseLong(form.get("RefundAmt"));
		long refunded = (Long) order.get("refunded") + amount;
		if (amount <= 0 || refunded > (Long) order.get("OrderAmt"))
			return answer(form, "1004", "refund amount exceeds what is left of the order", null);
		order.put("refunded", refunded);
		Map<String, Object> refund = new HashMap<String, Object>();
		refund.put("OriOrderNo", form.get("OriOrderNo"));
		refund.put("RefundAmt", amount);
		refund.put("OrderStatus", "0000");
		return answer(form, "0000", "success", refund);
	}

	/** the gateway's answer text: the trade's keys, the code and message, the order's (or refund's) fields */
	private static String answer(Map<String, String> form, String code, String msg, Map<String, Object> fields) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (String key : new String[] { "MerId", "MerOrderNo", "TranDate", "TranType" })
			if (null != form.get(key))
				out.put(key, form.get(key));
		out.put("respCode", code);
		out.put("respMsg", msg);
		if (null != fields)
			for (Map.Entry<String, Object> e : fields.entrySet())
				if (!"refunded".equals(e.getKey()))
					out.put(e.getKey(), e.getValue());
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : out.entrySet())
			sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append("=")
					.append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
		return sb.toString();
	}

	private static boolean empty(Map<String, String> form, String... fields) {
		for (String f : fields)
			if (null == form.get(f) || form.get(f).isEmpty())
				return true;
		return false;
	}
}
