// Stands in for the UnionPay wallet gateway (routejson) that 280_unionpaywallet's calls go to through the
// gateway SDK stand-in; served by the program under /stubs/gnete/, the address the channel's API record names.
package com.talvibex.laser.stubs.gnete;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small wallet gateway at /stubs/gnete/routejson. It keeps every call (its form: app_id, method,
 * biz_content, sign_alg, sign; the merchant's sign is not checked, the stand-in has no merchant
 * certificate) and answers {"response": "&lt;JSON&gt;", "sign": ""}: queryWalletId gives a user's
 * (extUserId) wallet; consumeApplyOrder opens an order of its msgBody (outTradeNo, walletId, orderAmt
 * in fen) unpaid (orderStatus WAIT_PAY) unless the test paid it (/stubs/gnete/paid, outTradeNo), and
 * gives its state when asked again; consumeRefund (outTradeNo, refundAmt in fen) goes only on a paid
 * order and for no more than is left of it. Any other method, or a missing field, is refused with its
 * rspCode. /stubs/gnete/received lists the calls.
 */
@RestController
public class GneteStubController {

	private static final String PREFIX = "/stubs/gnete";

	private final List<Map<String, String>> received = new ArrayList<Map<String, String>>();

	/** extUserId -> walletId */
	private final Map<String, String> wallets = new HashMap<String, String>();

	/** outTradeNo -> order (walletId, orderAmt, orderStatus, refunded, mctOrderNo) */
	private final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();

	@PostMapping(PREFIX + "/paid")
	public synchronized String paid(@RequestParam String outTradeNo) {
		JSONObject order = orders.get(outTradeNo);
		if (null == order)
			return "no order " + outTradeNo;
		order.put("orderStatus", "SUCCESS");
		return "success";
	}

	@GetMapping(value = PREFIX + "/received", produces = "application/json;charset=UTF-8")
	public synchronized String received() {
		return JSONObject.toJSONString(received);
	}

	@PostMapping(value = PREFIX + "/routejson", produces = "application/json;charset=UTF-8")
	public synchronized String routejson(@RequestParam Map<String, String> form) {
		received.add(form);
		String method = String.valueOf(form.get("method"));
		JSONObject biz = null == form.get("biz_content") ? new JSONObject() : JSONObject.parseObject(form.get("biz_content"));
		JSONObject response;
		if (method.endsWith(".queryWalletId")) {
			response = wallet(biz.getString("extUserId"));
		} else if (method.endsWith(".consumeApplyOrder")) {
			response = apply(biz, JSONObject.parseObject(biz.getString("msgBody")));
		} else if (method.endsWith(".consumeRefund")) {
			response = refund(biz, JSONObject.parseObject(biz.getString("msgBody")));
		} else {
			response = status("99999", "method " + method + " is not served");
		}
		JSONObject answer = new JSONObject();
		answer.put("response", response.toJSONString());
		answer.put("sign", "");
		return answer.toJSONString();
	}

	private JSONObject wallet(String extUserId) {
		if (null == extUserId || extUserId.isEmpty())
			return status("10001", "extUserId is empty");
		String walletId = wallets.computeIfAbsent(extUserId, u -> "2060" + String.format("%015d", Math.abs((long) u.hashCode())));
		JSONObject out = status("00000", "success");
		out.put("walletId", walletId);
		out.put("extUserId", extUserId);
		return out;
	}

	private JSONObject apply(JSONObject envelope, JSONObject body) {
		if (null == body || empty(body, "outTradeNo", "walletId", "orderAmt"))
			return status("10001", "outTradeNo, walletId and orderAmt are required");
		if (!wallets.containsValue(body.getString("walletId")))
			return status("20001", "wallet " + body.getString("walletId") + " does not exist");
		String outTradeNo = body.getString("outTradeNo");
		JSONObject order = orders.get(outTradeNo);
		if (null == order) {
			order = new JSONObject();
			order.put("outTradeNo", outTradeNo);
			order.put("mctOrderNo", "G" + System.nanoTime());
			order.put("walletId", body.getString("walletId"));
			order.put("orderAmt", new BigDecimal(body.getString("orderAmt")).longValue());
			order.put("orderStatus", "WAIT_PAY");
			order.put("refunded", 0L);
			orders.put(outTradeNo, order);
		}
		return answer(envelope, order);
	}

	private JSONObject refund(JSONObject envelope, JSONObject body) {
		if (null == body || empty(body, "outTradeNo", "refundAmt"))
			return status("10001", "outTradeNo and refundAmt are required");
		JSONObject order = orders.get(body.getString("outTradeNo"));
		if (null == order || !"SUCCESS".equals(order.getString("orderStatus")))
			return status("30001", "order " + body.getString("outTradeNo") + " is not paid");
		long amount = new BigDecimal(body.getString("refundAmt")).longValue();
		long refunded = order.getLongValue("refunded") + amount;
		if (amount <= 0 || refunded > order.getLongValue("orderAmt"))
			return status("30002", "refund amount exceeds the order");
		order.put("refunded", refunded);
		JSONObject out = new JSONObject();
		out.put("outTradeNo", order.getString("outTradeNo"));
		out.put("refundAmt", amount);
		out.put("refundNo", "GR" + System.nanoTime());
		return answer(envelope, out);
	}

	private static JSONObject answer(JSONObject envelope, JSONObject body) {
		JSONObject out = status("00000", "success");
		out.put("issrId", envelope.getString("issrId"));
		out.put("reqSn", envelope.getString("reqSn"));
		out.put("msgBody", body.toJSONString());
		return out;
	}

	private static boolean empty(JSONObject body, String... fields) {
		for (String f : fields) {
			String v = body.getString(f);
			if (null == v || v.isEmpty())
				return true;
		}
		return false;
	}

	private static JSONObject status(String code, String result) {
		JSONObject out = new JSONObject();
		out.put("rspCode", code);
		out.put("rspResult", result);
		return out;
	}
}
