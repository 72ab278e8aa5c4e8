// Stands in for the airline CRM's card-coupon (rights) api that 308_service's card service
// (DataInChuanHangCardRollServiceImpl, its addresses the tenant settings prefixURL + createBenefitOrder ...) calls;
// served by the program under /stubs/cardroll/.
package com.talvibex.laser.stubs.cardroll;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small card-coupon api. POST /stubs/cardroll/products/put keeps a product (JSON productCode, productPrice,
 * productType, ifPackage, rightsSpecPricingList), /stubs/cardroll/channels/put a channel's private key (channel,
 * privateKey). productofr answers a kept product; createBenefitOrder keeps an order of a kept product for a customer
 * (answered with its order number); the pay call (PayOrderVo) pays it when its signatrue is the MD5 of orderNo, payTime
 * and the channel's key; byOrderNo answers an order (its customer's) with its one sub-order and coupon; returnCard
 * refunds a paid order; returnCheck/{customerId} lists the customer's paid cards, each right in status "4" unless
 * POST /stubs/cardroll/rights/put (orderNo, rightsStatus) set it. Each answer is {code, message ("操作成功" when
 * done), data (JSON text)}; an unknown product, order or customer, a wrong signature or a refund of an unpaid order
 * gets another code. GET /stubs/cardroll/orders lists the orders.
 */
@RestController
public class CardRollStubController {

	private static final Map<String, JSONObject> PRODUCTS = new LinkedHashMap<String, JSONObject>();

	private static final Map<String, String> KEYS = new LinkedHashMap<String, String>();

	private static final Map<String, JSONObject> ORDERS = new LinkedHashMap<String, JSONObject>();

	private static long next = System.currentTimeMillis();

	@PostMapping(value = "/stubs/cardroll/{kind}/put", produces = "application/json;charset=UTF-8")
	public synchronized String put(@PathVariable String kind, @RequestBody String body) {
		JSONObject o = JSONObject.parseObject(body);
		if ("products".equals(kind))
			PRODUCTS.put(o.getString("productCode"), o);
		else if ("channels".equals(kind))
			KEYS.put(o.getString("channel"), o.getString("privateKey"));
		else if ("rights".equals(kind) && ORDERS.containsKey(o.getString("orderNo")))
			ORDERS.get(o.getString("orderNo")).put("rightsStatus", o.getString("rightsStatus"));
		else
			return answer(404, "unknown", null);
		return answer(200, "操作成功", null);
	}

	@GetMapping(value = "/stubs/cardroll/orders", produces = "application/json;charset=UTF-8")
	public synchronized String orders() {
		return JSONObject.toJSONString(ORDERS);
	}

	@PostMapping(value = "/stubs/cardroll/productofr", produces = "application/json;charset=UTF-8")
	public synchronized String product(@RequestBody String body) {
		JSONObject product = PRODUCTS.get(JSONObject.parseObject(body).getString("productCode"));
		return null == product ? answer(404, "产品不存在", null) : answer(200, "操作成功", product.toJSONString());
	}

	@PostMapping(value = "/stubs/cardroll/createBenefitOrder", produces = "application/json;charset=UTF-8")
	public synchronized String create(@RequestBody String body) {
		JSONObject rq = JSONObject.parseObject(body);
		JSONObject product = PRODUCTS.get(rq.getString("productCode"));
		if (null == product || null == rq.getString("customerId") || rq.getString("customerId").isEmpty())
			return answer(404, "产品或客户不存在", null);
		String orderNo = "CO" + (++next);
		rq.put("orderNo", orderNo);
		rq.put("productType", product.getString("productType"));
		rq.put("state", "created");
		rq.put("rightsStatus", "4");
		ORDERS.put(orderNo, rq);
		return answer(200, "操作成功", orderNo);
	}

	@PostMapping(value = "/stubs/cardroll/pay", produces = "application/json;charset=UTF-8")
	public synchronized String pay(@RequestBody String body) {
		JSONObject pay = JSONObject.parseObject(body);
		JSONObject order = ORDERS.get(pay.getString("orderNo"));
		if (null == order)
			return answer(404, "订单不存在", null);
		String key = KEYS.get(order.getString("channel"));
		if (null == key || !md5(pay.getString("orderNo") + pay.getString("payTime") + key).equals(pay.getString("signatrue")))
			return answer(401, "签名错误", null);
		order.put("state", "paid");
		order.put("pay", pay);
		return answer(200, "操作成功", null);
	}

	@GetMapping(value = "/stubs/cardroll/byOrderNo", produces = "application/json;charset=UTF-8")
	public synchronized String byOrderNo(@RequestParam(required = false) String customerId, @RequestParam(required = false) String orderNo) {
		JSONObject order = ORDERS.get(orderNo);
		if (null == order || !order.getString("customerId").equals(customerId))
			return answer(404, "订单不存在", null);
		JSONObject coupon = new JSONObject();
		coupon.put("id", "D" + orderNo);
		coupon.put("orderDetailId", "D" + orderNo);
		coupon.put("mainOrderNo", orderNo);
		coupon.put("orderNo", orderNo);
		JSONObject sub = new JSONObject();
		sub.put("mainOrderId", "M" + orderNo);
		sub.put("productType", order.getString("productType"));
		sub.put("orderDetailCoupons", new JSONArray(java.util.Collections.<Object>singletonList(coupon)));
		JSONObject data = new JSONObject();
		data.put("customerId", customerId);
		data.put("orderSource", order.getString("channel"));
		data.put("orderPrice", order.get("orderPrice"));
		data.put("myOrderSubListDtos", new JSONArray(java.util.Collections.<Object>singletonList(sub)));
		return answer(200, "操作成功", data.toJSONString());
	}

	@PostMapping(value = "/stubs/cardroll/returnCard", produces = "application/json;charset=UTF-8")
	public synchronized String returnCard(@RequestBody String body) {
		JSONObject refund = JSONObject.parseObject(body);
		JSONObject order = ORDERS.get(refund.getString("orderNo"));
		if (null == order || !"paid".equals(order.getString("state")))
			return answer(500, "订单不可退", null);
		order.put("state", "refunded");
		order.put("refund", refund);
		return answer(200, "操作成功", null);
	}

	@GetMapping(value = "/stubs/cardroll/returnCheck/{customerId}", produces = "application/json;charset=UTF-8")
	public synchronized String returnCheck(@PathVariable String customerId) {
		JSONArray cards = new JSONArray();
		for (JSONObject order : ORDERS.values()) {
			if (!customerId.equals(order.getString("customerId")) || !"paid".equals(order.getString("state")))
				continue;
			JSONObject right = new JSONObject();
			right.put("rightsStatus", order.getString("rightsStatus"));
			JSONObject card = new JSONObject();
			card.put("saleOrderNo", order.getString("orderNo"));
			card.put("productList", new JSONArray(java.util.Collections.<Object>singletonList(right)));
			cards.add(card);
		}
		return answer(200, "操作成功", cards.toJSONString());
	}

	private static String answer(int code, String message, String data) {
		JSONObject o = new JSONObject();
		o.put("code", code);
		o.put("message", message);
		o.put("data", data);
		return o.toJSONString();
	}

	private static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			return "";
		}
	}
}
