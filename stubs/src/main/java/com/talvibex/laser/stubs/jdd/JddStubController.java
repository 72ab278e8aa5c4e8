// Stands in for the JD Digits open gateway's cashier api that the JD pay channels (263_jdh5, 265_jdmini,
// 267_jdpc) call through the SDK stand-in DefaultJddClient; served by the program under /stubs/jdd/
// (the channel config "server" points there).
package com.talvibex.laser.stubs.jdd;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps the orders accepted (by platform serial number) with what each call sent, and answers
 * {code, msg, data}: "00000" success, an error code otherwise. An order stays unpaid until the
 * test's own call pays it (/stubs/jdd/test/pay), which posts the notification to the order's
 * notifyUrl; a refund of an unpaid order, or beyond what is left of it, is refused. Signatures are
 * not checked (the merchant's keys are not the gateway's to know).
 */
@RestController
public class JddStubController {

	private static final String PREFIX = "/stubs/jdd";

	/** platformSerialNo -> the order's fields (the accepted request's, plus tradeOrderNo, paid, refunded) */
	private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<String, Map<String, Object>>();
	private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

	@PostMapping(value = PREFIX + "/tradem/**", produces = MediaType.APPLICATION_JSON_VALUE)
	public synchronized String call(HttpServletRequest request, @RequestBody(required = false) String body) {
		String path = request.getRequestURI().substring(request.getRequestURI().indexOf(PREFIX) + PREFIX.length());
		Map<String, Object> envelope = null == body || body.trim().isEmpty() ? null
				: JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		if (null == envelope || null == envelope.get("app_id") || null == envelope.get("biz_content")) {
			return answer("E0001", "app_id or biz_content missing", null);
		}
		Map<String, Object> in = JsonUtil.buildNormalBinder().getJsonToMap(String.valueOf(envelope.get("biz_content")), String.class, Object.class);
		if (null == in) {
			return answer("E0002", "biz_content is not JSON", null);
		}
		String serialNo = (String) in.get("platformSerialNo");
		Map<String, Object> order = null == serialNo ? null : orders.get(serialNo);
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		switch (path) {
		case "/tradem/cashier/acceptOrder":
			BigDecimal amount = amount(in.get("orderAmount"));
			if (null == serialNo || null == in.get("platformMerchantId") || null == in.get("agentCode") || null == amount
					|| amount.signum() <= 0) {
				return answer("E1001", "platformSerialNo, platformMerchantId, agentCode and a positive orderAmount are required", null);
			}
			if (null != order && Boolean.TRUE.equals(order.get("paid"))) {
				return answer("E1002", "order " + serialNo + " is paid", null);
			}
			order = new LinkedHashMap<String, Object>(in);
			order.put("tradeOrderNo", "JDD" + ids.incrementAndGet());
			order.put("paid", false);
			order.put("refunded", BigDecimal.ZERO);
			orders.put(serialNo, order);
			data.put("tradeOrderNo", order.get("tradeOrderNo"));
			return answer("00000", "success", data);
		case "/tradem/cashier/geturl":
		case "/tradem/submitPayOrder":
			if (null == order || !order.get("tradeOrderNo").equals(in.get("tradeOrderNo"))) {
				return answer("E2001", "trade order " + in.get("tradeOrderNo") + " of " + serialNo + " not found", null);
			}
			if (path.endsWith("geturl")) {
				order.put("successUrl", in.get("successUrl"));
				data.put("tradeUrl", request.getRequestURL().toString().replace(path, "/cashier?tradeOrderNo=" + order.get("tradeOrderNo")));
			} else {
				order.put("payProductCode", in.get("payProductCode"));
				order.put("openId", in.get("openId"));
				Map<String, Object> payInfo = new LinkedHashMap<String, Object>();
				payInfo.put("appId", in.get("appId"));
				payInfo.put("tradeOrderNo", order.get("tradeOrderNo"));
				payInfo.put("package", "prepay_id=" + order.get("tradeOrderNo"));
				data.put("payInfo", JsonUtil.buildNormalBinder().toJson(payInfo));
			}
			return answer("00000", "success", data);
		case "/tradem/cashier/refund":
			BigDecimal refund = amount(in.get("totalAmount"));
			if (null == order) {
				return answer("E3001", "order " + serialNo + " not found", null);
			}
			if (!Boolean.TRUE.equals(order.get("paid"))) {
				return answer("E3002", "order " + serialNo + " is not paid", null);
			}
			BigDecimal left = amount(order.get("orderAmount")).subtract((BigDecimal) order.get("refunded"));
			if (null == refund || refund.signum() <= 0 || refund.compareTo(left) > 0) {
				return answer("E3003", "refund " + refund + " beyond " + left, null);
			}
			order.put("refunded", ((BigDecimal) order.get("refunded")).add(refund));
			data.put("refundNo", "JDR" + ids.incrementAndGet());
			return answer("00000", "success", data);
		default:
			return answer("E0404", "unknown api " + path, null);
		}
	}

	/** the order kept for the serial number (empty when none) */
	@GetMapping(value = PREFIX + "/test/order", produces = MediaType.APPLICATION_JSON_VALUE)
	public String order(@RequestParam("platformSerialNo") String serialNo) {
		Map<String, Object> order = orders.get(serialNo);
		return JsonUtil.buildNormalBinder().toJson(null == order ? new LinkedHashMap<String, Object>() : order);
	}

	/** the test's own call: pays the order and posts the notification to its notifyUrl; that answer */
	@PostMapping(value = PREFIX + "/test/pay")
	public String pay(@RequestParam("platformSerialNo") String serialNo) throws Exception {
		Map<String, Object> order = orders.get(serialNo);
		if (null == order) {
			return "order " + serialNo + " not found";
		}
		order.put("paid", true);
		Map<String, Object> notice = new LinkedHashMap<String, Object>();
		notice.put("platformSerialNo", serialNo);
		notice.put("merchantOrderNo", order.get("merchantOrderNo"));
		notice.put("tradeOrderNo", order.get("tradeOrderNo"));
		notice.put("orderAmount", order.get("orderAmount"));
		notice.put("tradeStatus", "SUCCESS");
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, Object> e : notice.entrySet()) {
			form.append(form.length() == 0 ? "" : "&").append(e.getKey()).append('=')
					.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(String.valueOf(order.get("notifyUrl"))).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static BigDecimal amount(Object value) {
		try {
			return null == value ? null : new BigDecimal(String.valueOf(value));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String answer(String code, String msg, Map<String, Object> data) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("code", code);
		out.put("msg", msg);
		if (null != data) {
			out.put("data", data);
		}
		return JsonUtil.buildNormalBinder().toJson(out);
	}
}
