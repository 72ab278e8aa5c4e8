// Stands in for Yeepay's YOP gateway (300_yb, 301_ybweb through the g3 SDK stand-in YopRsaClient): a
// form POST to yop.sdk.server-root + the api uri with the YOP RSA Authorization header, answered
// {"state":"SUCCESS","result":{...}} or {"state":"FAILURE","error":{...}}; served under /stubs/yop.
// trade/divide splits a paid order (300_yb's split); trade/refund refunds one (301_ybweb's refund).
package com.talvibex.laser.stubs.yop;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small Yeepay. trade/order keeps the order (parentMerchantNo, merchantNo, orderId, orderAmount,
 * hmac required; an orderId already kept is refused) unpaid (PROCESSING), with a cashier token of
 * its own and its uniqueOrderNo. A call without the YOP Authorization header is refused. Kept orders at
 * GET /stubs/yop/test/order?orderId=; POST /stubs/yop/test/pay?orderId= pays one. trade/divide splits
 * an amount of a paid order (orderId and uniqueOrderNo of a kept order, a new divideRequestId), at most
 * what its earlier splits left; else its result carries the refusal's code, no status. Signatures are
 * not checked.
 */
@RestController
public class YopStubController {

	private static final Map<String, JSONObject> ORDERS = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/yop/rest/v1.0/sys/trade/order", produces = "application/json;charset=UTF-8")
	public String order(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestParam Map<String, String> form) {
		if (null == authorization || !authorization.startsWith("YOP-RSA2048-SHA256 ")) {
			return failure("40020", "authorization required");
		}
		for (String key : new String[] { "parentMerchantNo", "merchantNo", "orderId", "orderAmount", "hmac" }) {
			if (null == form.get(key) || form.get(key).isEmpty()) {
				return failure("40042", key + " is required");
			}
		}
		synchronized (ORDERS) {
			if (ORDERS.containsKey(form.get("orderId"))) {
				return failure("OPR00010", "order " + form.get("orderId") + " exists");
			}
			JSONObject order = new JSONObject(new HashMap<String, Object>(form));
			order.put("token", UUID.randomUUID().toString().replace("-", ""));
			order.put("status", "PROCESSING");
			order.put("uniqueOrderNo", "1001" + System.nanoTime());
			ORDERS.put(form.get("orderId"), order);
			return success(new JSONObject().fluentPut("code", "OPR00000").fluentPut("orderId", form.get("orderId"))
					.fluentPut("uniqueOrderNo", order.get("uniqueOrderNo")).fluentPut("token", order.get("token")));
		}
	}

	@PostMapping(value = "/stubs/yop/rest/v1.0/sys/trade/divide", produces = "application/json;charset=UTF-8")
	public String divide(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestParam Map<String, String> form) {
		if (null == authorization || !authorization.startsWith("YOP-RSA2048-SHA256 ")) {
			return failure("40020", "authorization required");
		}
		for (String key : new String[] { "parentMerchantNo", "merchantNo", "orderId", "uniqueOrderNo", "divideRequestId",
				"amount", "hmac" }) {
			if (null == form.get(key) || form.get(key).isEmpty()) {
				return failure("40042", key + " is required");
			}
		}
		synchronized (ORDERS) {
			JSONObject order = ORDERS.get(form.get("orderId"));
			if (null == order || !form.get("uniqueOrderNo").equals(order.get("uniqueOrderNo"))) {
				return refused("OPR21002", "order not found");
			}
			if (!"SUCCESS".equals(order.get("status"))) {
				return refused("OPR21003", "order is not paid");
			}
			JSONObject divides = order.getJSONObject("divides");
			if (null == divides) {
				divides = new JSONObject();
				order.put("divides", divides);
			}
			if (divides.containsKey(form.get("divideRequestId"))) {
				return refused("OPR21004", "divideRequestId exists");
			}
			BigDecimal left = new BigDecimal(order.getString("orderAmount"));
			for (Object amount : divides.values()) {
				left = left.subtract(new BigDecimal(String.valueOf(amount)));
			}
			BigDecimal amount = new BigDecimal(form.get("amount"));
			if (amount.signum() <= 0 || amount.compareTo(left) > 0) {
				return refused("OPR21005", "amount exceeds what is left: " + left);
			}
			divides.put(form.get("divideRequestId"), amount.toPlainString());
			return success(new JSONObject().fluentPut("code", "OPR00000").fluentPut("orderId", form.get("orderId"))
					.fluentPut("divideRequestId", form.get("divideRequestId")).fluentPut("status", "SUCCESS"));
		}
	}

	/**
	 * trade/refund (301_ybweb's refund): a new refundRequestId of a paid kept order (orderId and its
	 * uniqueOrderNo), at most what its earlier refunds left; else a failure
	 */
	@PostMapping(value = "/stubs/yop/rest/v1.0/sys/trade/refund", produces = "application/json;charset=UTF-8")
	public String refund(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestParam Map<String, String> form) {
		if (null == authorization || !authorization.startsWith("YOP-RSA2048-SHA256 ")) {
			return failure("40020", "authorization required");
		}
		for (String key : new String[] { "parentMerchantNo", "merchantNo", "orderId", "uniqueOrderNo", "refundRequestId",
				"refundAmount", "hmac" }) {
			if (null == form.get(key) || form.get(key).isEmpty()) {
				return failure("40042", key + " is required");
			}
		}
		synchronized (ORDERS) {
			JSONObject order = ORDERS.get(form.get("orderId"));
			if (null == order || !form.get("uniqueOrderNo").equals(order.get("uniqueOrderNo"))) {
				return failure("OPR21002", "order not found");
			}
			if (!"SUCCESS".equals(order.get("status"))) {
				return failure("OPR21003", "order is not paid");
			}
			JSONObject refunds = order.getJSONObject("refunds");
			if (null == refunds) {
				refunds = new JSONObject();
				order.put("refunds", refunds);
			}
			BigDecimal left = new BigDecimal(order.getString("orderAmount"));
			for (Object amount : refunds.values()) {
				left = left.subtract(new BigDecimal(String.valueOf(amount)));
			}
			BigDecimal amount = new BigDecimal(form.get("refundAmount"));
			if (refunds.containsKey(form.get("refundRequestId")) || amount.signum() <= 0 || amount.compareTo(left) > 0) {
				return failure("OPR21005", "refund refused, left: " + left);
			}
			refunds.put(form.get("refundRequestId"), amount.toPlainString());
			return success(new JSONObject().fluentPut("code", "OPR00000").fluentPut("orderId", form.get("orderId"))
					.fluentPut("refundRequestId", form.get("refundRequestId")).fluentPut("refundAmount", amount.toPlainString())
					.fluentPut("status", "PROCESSING"));
		}
	}

	@PostMapping(value = "/stubs/yop/test/pay", produces = "application/json;charset=UTF-8")
	public String pay(@RequestParam("orderId") String orderId) {
		synchronized (ORDERS) {
			JSONObject order = ORDERS.get(orderId);
			if (null != order) {
				order.put("status", "SUCCESS");
			}
			return null == order ? "{}" : order.toJSONString();
		}
	}

	@GetMapping(value = "/stubs/yop/test/order", produces = "application/json;charset=UTF-8")
	public String order(@RequestParam("orderId") String orderId) {
		synchronized (ORDERS) {
			JSONObject order = ORDERS.get(orderId);
			return null == order ? "{}" : order.toJSONString();
		}
	}

	private static String success(JSONObject result) {
		return new JSONObject().fluentPut("state", "SUCCESS").fluentPut("result", result).toJSONString();
	}

	/** a business refusal: the call went through, its result holds the code and no status */
	private static String refused(String code, String message) {
		return success(new JSONObject().fluentPut("code", code).fluentPut("message", message));
	}

	private static String failure(String code, String message) {
		return new JSONObject().fluentPut("state", "FAILURE")
				.fluentPut("error", new JSONObject().fluentPut("code", code).fluentPut("message", message)).toJSONString();
	}
}
