// Stands in for the zihexin gateway 305_service posts to: its bill pay, search and refund (/ott/..., at the channel
// API's address) and the agent open api of its withdrawals (zihexin.withdrawal-url); served under /stubs/zihexin/.
package com.talvibex.laser.stubs.zihexin;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.ext.channel.zihexin.util.AesUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.Base64Util;
import com.talvibex.laser.service.ext.channel.zihexin.util.CharUtil;
import com.talvibex.laser.service.ext.channel.zihexin.util.RsaUtil;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The bill calls come as JSON {merchantID, data, sign, keyPass}: the one-time AES password sealed to the
 * platform's key, the data AES-encrypted with it (the sign is not checked). A merchant is known once the
 * test has given the platform's private key and the merchant's public key (/stubs/zihexin/test/merchant);
 * answers are sealed the same way to the merchant's key. A bill pay keeps the order (orderNo, orderAmount)
 * unpaid until the test pays it (/stubs/zihexin/test/pay); a search answers its status and invoiced amount
 * (paid less refunded); a refund goes only on a paid order, for no more than is left. A withdrawal (agentNum,
 * customerNum, totalAmount, requestNum) is applied once per requestNum (PROCESSING), and its result query answers
 * it PROCESSING (an unknown requestNum: orderNotExist); the bill of a customer's day (/v1/agent/checkaccountfile/download,
 * customerNum and date yyyy-MM-dd) lists its withdrawals applied that day. /stubs/zihexin/received
 * lists what came (the bill calls' data opened).
 */
@RestController
public class ZihexinStubController {

	private static final String PREFIX = "/stubs/zihexin";

	private static final String JSON = "application/json;charset=UTF-8";

	// one gateway for the JVM: the withdrawal address is static (boot/ChannelAddress)
	private static final Map<String, String[]> merchants = new ConcurrentHashMap<String, String[]>();

	private static final Map<String, JSONObject> orders = new ConcurrentHashMap<String, JSONObject>();

	private static final List<String> withdrawals = new ArrayList<String>();

	/** the withdrawals applied (requestNum, customerNum, totalAmount and the day) */
	private static final List<JSONObject> applied = new ArrayList<JSONObject>();

	private static final List<JSONObject> received = new ArrayList<JSONObject>();

	@PostMapping(PREFIX + "/test/merchant")
	public String merchant(@RequestParam String merchantID, @RequestParam String privateKey, @RequestParam String publicKey) {
		merchants.put(merchantID, new String[] { privateKey, publicKey });
		return "success";
	}

	@PostMapping(PREFIX + "/test/pay")
	public String pay(@RequestParam String orderNo) {
		JSONObject order = orders.get(orderNo);
		if (null == order) {
			return "orderNotExist";
		}
		order.put("status", "PAID");
		return "success";
	}

	@GetMapping(value = PREFIX + "/received", produces = JSON)
	public String received() {
		synchronized (received) {
			return JSONObject.toJSONString(received);
		}
	}

	@PostMapping(value = PREFIX + "/ott/billPay", produces = JSON)
	public String billPay(@RequestBody String body) throws Exception {
		JSONObject req = JSONObject.parseObject(body);
		JSONObject data = open(req, "billPay");
		if (null == data) {
			return error("1000", "merchant unknown or data not readable");
		}
		String orderNo = data.getString("orderNo");
		BigDecimal amount = data.getBigDecimal("orderAmount");
		if (blank(orderNo) || null == amount || amount.signum() <= 0) {
			return seal(req, answer("1001", "orderNo and orderAmount are required"));
		}
		JSONObject order = orders.computeIfAbsent(orderNo, k -> {
			JSONObject o = new JSONObject();
			o.put("orderNo", orderNo);
			o.put("orderAmount", amount);
			o.put("notifyUrl", data.getString("notifyUrl"));
			o.put("status", "UNPAID");
			o.put("refunded", BigDecimal.ZERO);
			return o;
		});
		if (order.getBigDecimal("orderAmount").compareTo(amount) != 0) {
			return seal(req, answer("1002", "orderNo used with another orderAmount"));
		}
		JSONObject out = answer("0000", "success");
		out.put("orderNo", orderNo);
		out.put("orderAmount", amount.toPlainString());
		out.put("status", order.getString("status"));
		return seal(req, out);
	}

	@PostMapping(value = PREFIX + "/ott/billSerarch", produces = JSON)
	public String billSearch(@RequestBody String body) throws Exception {
		JSONObject req = JSONObject.parseObject(body);
		JSONObject data = open(req, "billSerarch");
		if (null == data) {
			return error("1000", "merchant unknown or data not readable");
		}
		JSONObject order = orders.get(String.valueOf(data.getString("orderNo")));
		if (null == order) {
			return seal(req, answer("1004", "order does not exist"));
		}
		return seal(req, state(order, answer("0000", "success")));
	}

	@PostMapping(value = PREFIX + "/ott/billRefund", produces = JSON)
	public String billRefund(@RequestBody String body) throws Exception {
		JSONObject req = JSONObject.parseObject(body);
		JSONObject data = open(req, "billRefund");
		if (null == data) {
			return error("1000", "merchant unknown or data not readable");
		}
		String orderNo = null != data.getString("orderNo1") ? data.getString("orderNo1") : data.getString("orderNo");
		String refundNo = null != data.getString("refundOrderNo1") ? data.getString("refundOrderNo1") : data.getString("refundOrderNo");
		BigDecimal amount = data.getBigDecimal("refundAmount");
		JSONObject order = null == orderNo ? null : orders.get(orderNo);
		if (null == order) {
			return seal(req, answer("1004", "order does not exist"));
		}
		if ("UNPAID".equals(order.getString("status"))) {
			return seal(req, answer("2001", "order is not paid"));
		}
		BigDecimal left = order.getBigDecimal("orderAmount").subtract(order.getBigDecimal("refunded"));
		if (null == amount || amount.signum() <= 0 || amount.compareTo(left) > 0) {
			return seal(req, answer("2002", "refundAmount is more than the order has left"));
		}
		order.put("refunded", order.getBigDecimal("refunded").add(amount));
		JSONObject out = state(order, answer("0000", "success"));
		out.put("refundOrderNo", refundNo);
		out.put("refundAmount", amount.toPlainString());
		return seal(req, out);
	}

	@PostMapping(value = PREFIX + "/agent/cash/withdrawal/apply", produces = JSON)
	public String withdrawal(@RequestBody String body, @RequestHeader(value = "accesskey", required = false) String accesskey,
			@RequestHeader(value = "timestamp", required = false) String timestamp,
			@RequestHeader(value = "sign", required = false) String sign) {
		JSONObject req = JSONObject.parseObject(body);
		JSONObject kept = new JSONObject();
		kept.put("path", "withdrawal");
		kept.put("body", req);
		kept.put("accesskey", accesskey);
		kept.put("timestamp", timestamp);
		kept.put("sign", sign);
		synchronized (received) {
			received.add(kept);
		}
		String requestNum = req.getString("requestNum");
		BigDecimal amount = req.getBigDecimal("totalAmount");
		if (blank(requestNum) || blank(req.getString("agentNum")) || blank(req.getString("customerNum")) || null == amount
				|| amount.signum() <= 0) {
			return fail("paramsError", "agentNum, customerNum, totalAmount and requestNum are required");
		}
		synchronized (withdrawals) {
			if (withdrawals.contains(requestNum)) {
				return fail("requestNumRepeat", "requestNum already applied");
			}
			withdrawals.add(requestNum);
		}
		JSONObject data = new JSONObject();
		data.put("requestNum", requestNum);
		data.put("customerNum", req.getString("customerNum"));
		data.put("totalAmount", amount.toPlainString());
		data.put("status", "PROCESSING");
		synchronized (withdrawals) {
			JSONObject row = new JSONObject();
			row.putAll(data);
			row.put("date", java.time.LocalDate.now().toString());
			applied.add(row);
		}
		JSONObject answer = new JSONObject();
		answer.put("result", "success");
		answer.put("data", data);
		return answer.toJSONString();
	}

	@PostMapping(value = PREFIX + "/v1/agent/checkaccountfile/download", produces = JSON)
	public String checkaccountfile(@RequestBody String body) {
		JSONObject req = JSONObject.parseObject(body);
		if (blank(req.getString("customerNum")) || blank(req.getString("date"))) {
			return fail("paramsError", "customerNum and date are required");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		synchronized (withdrawals) {
			for (JSONObject row : applied)
				if (req.getString("customerNum").equals(row.getString("customerNum")) && req.getString("date").equals(row.getString("date")))
					list.add(row);
		}
		JSONObject data = new JSONObject();
		data.put("customerNum", req.getString("customerNum"));
		data.put("date", req.getString("date"));
		data.put("list", list);
		JSONObject answer = new JSONObject();
		answer.put("result", "success");
		answer.put("data", data);
		return answer.toJSONString();
	}

	@PostMapping(value = PREFIX + "/agent/cash/withdrawal/result/query", produces = JSON)
	public String withdrawalResult(@RequestBody String body) {
		JSONObject req = JSONObject.parseObject(body);
		synchronized (withdrawals) {
			if (!withdrawals.contains(req.getString("requestNum"))) {
				return fail("orderNotExist", "no withdrawal of this requestNum");
			}
		}
		JSONObject data = new JSONObject();
		data.put("requestNum", req.getString("requestNum"));
		data.put("customerNum", req.getString("customerNum"));
		data.put("status", "PROCESSING");
		JSONObject answer = new JSONObject();
		answer.put("result", "success");
		answer.put("data", data);
		return answer.toJSONString();
	}

	/** the order's status and invoiced amount (paid, less what is refunded) on the answer */
	private static JSONObject state(JSONObject order, JSONObject out) {
		out.put("orderNo", order.getString("orderNo"));
		out.put("orderAmount", order.getBigDecimal("orderAmount").toPlainString());
		out.put("status", order.getString("status"));
		BigDecimal invoiced = "UNPAID".equals(order.getString("status")) ? BigDecimal.ZERO
				: order.getBigDecimal("orderAmount").subtract(order.getBigDecimal("refunded"));
		out.put("amount_invoice", invoiced.setScale(2).toPlainString());
		return out;
	}

	/** the request's data opened with the platform's key, kept; null for an unknown merchant or unreadable data */
	private static JSONObject open(JSONObject req, String path) {
		String[] keys = null == req.getString("merchantID") ? null : merchants.get(req.getString("merchantID"));
		if (null == keys || blank(req.getString("data")) || blank(req.getString("keyPass"))) {
			return null;
		}
		try {
			String password = new String(RsaUtil.decrypt(keys[0], Base64Util.decode(req.getString("keyPass"))), StandardCharsets.UTF_8);
			JSONObject data = JSONObject.parseObject(AesUtil.decrypt(new String(Base64Util.decode(req.getString("data")),
					StandardCharsets.UTF_8), password));
			JSONObject kept = new JSONObject();
			kept.put("path", path);
			kept.put("merchantID", req.getString("merchantID"));
			kept.put("data", data);
			synchronized (received) {
				received.add(kept);
			}
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	/** the answer sealed to the merchant's public key as the requests are to the platform's */
	private static String seal(JSONObject req, JSONObject out) throws Exception {
		String[] keys = merchants.get(req.getString("merchantID"));
		String text = out.toJSONString();
		String password = CharUtil.createRandomStr(16);
		JSONObject sealed = new JSONObject();
		sealed.put("merchantID", req.getString("merchantID"));
		sealed.put("data", Base64Util.encode(AesUtil.encryptStr(text, password).getBytes(StandardCharsets.UTF_8)));
		sealed.put("keyPass", Base64Util.encode(RsaUtil.encrypt(keys[1], password.getBytes(StandardCharsets.UTF_8))));
		sealed.put("sign", RsaUtil.sign(text, keys[0], "utf-8", ""));
		return sealed.toJSONString();
	}

	private static JSONObject answer(String code, String msg) {
		JSONObject out = new JSONObject();
		out.put("code", code);
		out.put("msg", msg);
		return out;
	}

	/** an answer that can't be sealed (no merchant keys): plain */
	private static String error(String code, String msg) {
		return answer(code, msg).toJSONString();
	}

	private static String fail(String code, String msg) {
		JSONObject error = new JSONObject();
		error.put("errorCode", code);
		error.put("errorMsg", msg);
		JSONObject answer = new JSONObject();
		answer.put("result", "fail");
		answer.put("error", error);
		return answer.toJSONString();
	}

	private static boolean blank(String value) {
		return null == value || value.trim().isEmpty();
	}
}
