// Stands in for UnionPay merchant services' (chinaums) netpay route gateway that 236_alipayylwap
// posts its JSON orders and refunds to; served by the program under /stubs/chinaums/netpay, the
// address the channel API record (cm_fchannel_api fchannelApiUrl) names. Also its web pay page
// (/stubs/chinaums/netpay-portal/webpay/pay.do) that 289_channel's account pay sends the buyer to, at
// the channel config's url.
package com.talvibex.laser.stubs.chinaums;

import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps the orders a trade.appPreOrder opens (by merOrderId) and answers them with the app pay
 * request; a refund goes only on an order a test set paid (setPaid, or POST /stubs/chinaums/paid),
 * up to its amount (fen) not refunded yet. Answers carry errCode SUCCESS or the reason; the
 * merchant's sign is not checked (the stand-in has no merchant key). An order set paid whose
 * pre-order named a notifyUrl gets the gateway's pay notification there, a form post with status
 * TRADE_SUCCESS, unsigned (no merchant key).
 */
@RestController
public class ChinaumsStubController {

	private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<String, Map<String, Object>>();
	private final Set<String> paid = ConcurrentHashMap.newKeySet();
	private final List<Map<String, Object>> requests = new CopyOnWriteArrayList<Map<String, Object>>();
	private final AtomicLong ids = new AtomicLong(3194000000L);

	/**
	 * the buyer paid the order merOrderId (as sent, with its prefix); an open order with a notifyUrl
	 * is notified as the gateway does: the merchant's answer (else null)
	 */
	public String setPaid(String merOrderId) {
		paid.add(merOrderId);
		Map<String, Object> order = orders.get(merOrderId);
		if (null == order || null == order.get("notifyUrl"))
			return null;
		Map<String, String> notice = new LinkedHashMap<String, String>();
		for (String name : new String[] { "mid", "tid", "instMid", "merOrderId", "totalAmount", "targetOrderId" })
			if (null != order.get(name))
				notice.put(name, String.valueOf(order.get(name)));
		notice.put("status", "TRADE_SUCCESS");
		notice.put("notifyId", String.valueOf(ids.incrementAndGet()));
		try {
			return WebUtils.doPost(String.valueOf(order.get("notifyUrl")), notice, 5000, 30000);
		} catch (Exception e) {
			return String.valueOf(e.getMessage());
		}
	}

	@PostMapping("/stubs/chinaums/paid")
	public String paid(@RequestParam("merOrderId") String merOrderId) {
		String answer = setPaid(merOrderId);
		return null == answer ? "ok" : answer;
	}

	public List<Map<String, Object>> getRequests() {
		return requests;
	}

	/** the buyer opens the web pay page of an order (merOrderId, totalAmount in fen): the order stands unpaid */
	@GetMapping("/stubs/chinaums/netpay-portal/webpay/pay.do")
	public synchronized String webpay(@RequestParam Map<String, String> in) {
		requests.add(new LinkedHashMap<String, Object>(in));
		if (null == in.get("mid") || null == in.get("merOrderId") || !positive(in.get("totalAmount")))
			return "mid, merOrderId and totalAmount are required";
		Map<String, Object> order = orders.computeIfAbsent(in.get("merOrderId"), k -> {
			Map<String, Object> o = new LinkedHashMap<String, Object>(in);
			o.put("targetOrderId", String.valueOf(ids.incrementAndGet()));
			o.put("refunded", BigDecimal.ZERO);
			return o;
		});
		return "order " + in.get("merOrderId") + " of " + order.get("totalAmount") + " fen: "
				+ (paid.contains(in.get("merOrderId")) ? "paid" : "awaiting payment");
	}

	@PostMapping("/stubs/chinaums/netpay")
	public synchronized String netpay(@RequestBody(required = false) String body) {
		Map<String, Object> in = null == body ? null : JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		if (null == in)
			return answer(null, "BAD_REQUEST", "the body is not JSON");
		requests.add(in);
		Object orderId = in.get("merOrderId");
		if (null == in.get("mid") || null == orderId)
			return answer(in, "BAD_REQUEST", "mid and merOrderId are required");
		Map<String, Object> order = orders.get(String.valueOf(orderId));
		if (String.valueOf(in.get("msgType")).endsWith("PreOrder")) {
			if (!positive(in.get("totalAmount")))
				return answer(in, "BAD_REQUEST", "totalAmount is required");
			if (null == order) {
				order = new LinkedHashMap<String, Object>(in);
				order.put("targetOrderId", String.valueOf(ids.incrementAndGet()));
				order.put("refunded", BigDecimal.ZERO);
				orders.put(String.valueOf(orderId), order);
			}
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("targetOrderId", order.get("targetOrderId"));
			out.put("appPayRequest", "{\"qrCode\":\"https://qr.chinaums.stub/" + order.get("targetOrderId") + "\"}");
			return answer(in, out);
		}
		if ("refund".equals(in.get("msgType"))) {
			if (null == order)
				return answer(in, "NO_ORDER", "order " + orderId + " not found");
			if (!paid.contains(String.valueOf(orderId)))
				return answer(in, "ORDER_NOT_PAID", "order " + orderId + " is not paid");
			if (!positive(in.get("refundAmount")))
				return answer(in, "BAD_REQUEST", "refundAmount is required");
			BigDecimal refunded = ((BigDecimal) order.get("refunded")).add(new BigDecimal(String.valueOf(in.get("refundAmount"))));
			if (refunded.compareTo(new BigDecimal(String.valueOf(order.get("totalAmount")))) > 0)
				return answer(in, "REFUND_AMOUNT_EXCEEDED", "refund amount exceeds the order");
			order.put("refunded", refunded);
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("targetOrderId", order.get("targetOrderId"));
			out.put("refundOrderId", in.get("refundOrderId"));
			out.put("refundAmount", in.get("refundAmount"));
			out.put("refundStatus", "SUCCESS");
			return answer(in, out);
		}
		return answer(in, "BAD_REQUEST", "msgType " + in.get("msgType") + " is not served");
	}

	private static boolean positive(Object amount) {
		try {
			return null != amount && new BigDecimal(String.valueOf(amount)).signum() > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static String answer(Map<String, Object> in, String errCode, String errMsg) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("errCode", errCode);
		out.put("errMsg", errMsg);
		return answer(in, out);
	}

	private static String answer(Map<String, Object> in, Map<String, Object> out) {
		out.putIfAbsent("errCode", "SUCCESS");
		if (null != in) {
			out.put("msgType", in.get("msgType"));
			out.put("mid", in.get("mid"));
			out.put("merOrderId", in.get("merOrderId"));
		}
		return JsonUtil.buildNormalBinder().toJson(out);
	}
}
