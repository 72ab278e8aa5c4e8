// Stands in for the Nuonuo invoice open platform that 220_data's ExNuonuoInvoiceServiceImpl reaches through its SDK
// (com.nuonuo:open-sdk): the token address (form client_id, client_secret, grant_type) and the service address
// (query senid, nonce, timestamp, appkey; headers X-Nuonuo-Sign, accessToken, userTax, method; a JSON body);
// served by the program under /stubs/nuonuo/; and the ESB gateway 220_data's BusEsbServiceImpl posts an invoice
// request to (Basic authorization, a JSON body with contentJson, taxnum, appKey, appSecret) under /stubs/nuonuo/esb/.
package com.talvibex.laser.stubs.nuonuo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small invoice platform: it issues an access token for an app key and secret, and on the service
 * address checks the token and the request's signature (HMAC-SHA1 with the app's secret over the path's
 * parts, app key, senid, nonce, timestamp and body, as the SDK signs), then keeps each invoice order it is
 * sent ("...requestBillingNew": answers E0000 and the invoice serial number) and answers an invoice query
 * ("...queryInvoiceResult", by serialNos or orderNos) from the kept ones. A call with a token it did not
 * issue, or a wrong signature, answers an error code.
 */
@RestController
public class NuonuoStubController {

	private static final String P = "/stubs/nuonuo";

	/** access token -> app key */
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	/** app key -> secret */
	private final Map<String, String> secrets = new ConcurrentHashMap<String, String>();
	/** invoice serial number -> the invoice order as sent, with its serial number and state */
	private final Map<String, JSONObject> invoices = new ConcurrentHashMap<String, JSONObject>();
	private final AtomicLong seq = new AtomicLong(System.currentTimeMillis());

	@PostMapping(value = P + "/accessToken", produces = "application/json;charset=UTF-8")
	public String accessToken(@RequestParam Map<String, String> form) {
		JSONObject answer = new JSONObject();
		if (blank(form.get("client_id")) || blank(form.get("client_secret"))
				|| !"client_credentials".equals(form.get("grant_type"))) {
			answer.put("error", "invalid_request");
			return answer.toJSONString();
		}
		String token = Long.toHexString(seq.incrementAndGet()) + Integer.toHexString(form.get("client_id").hashCode());
		secrets.put(form.get("client_id"), form.get("client_secret"));
		tokens.put(token, form.get("client_id"));
		answer.put("access_token", token);
		answer.put("expires_in", 86400);
		return answer.toJSONString();
	}

	@PostMapping(value = P + "/open/v1/services", produces = "application/json;charset=UTF-8")
	public String services(HttpServletRequest request, @RequestParam Map<String, String> query,
			@RequestHeader(value = "X-Nuonuo-Sign", required = false) String sign,
			@RequestHeader(value = "accessToken", required = false) String token,
			@RequestHeader(value = "userTax", required = false) String userTax,
			@RequestHeader(value = "method", required = false) String method, @RequestBody byte[] bytes) {
		String body = new String(bytes, StandardCharsets.UTF_8);
		String appKey = query.get("appkey");
		if (blank(token) || !tokens.containsKey(token) || !tokens.get(token).equals(appKey))
			return fail("070301", "accessToken is invalid");
		String[] parts = request.getRequestURI().split("/");
		String signed = "a=" + parts[3] + "&l=" + parts[2] + "&p=" + parts[1] + "&k=" + appKey + "&i=" + query.get("senid")
				+ "&n=" + query.get("nonce") + "&t=" + query.get("timestamp") + "&f=" + body;
		if (!hmacSha1(signed, secrets.get(appKey)).equals(sign))
			return fail("070302", "sign is invalid");
		JSONObject content = JSON.parseObject(body);
		if (null != method && method.endsWith("requestBillingNew")) {
			JSONObject order = content.getJSONObject("order");
			if (null == order || blank(order.getString("buyerName")) || blank(order.getString("orderNo"))
					|| null == order.getJSONArray("invoiceDetail") || order.getJSONArray("invoiceDetail").isEmpty())
				return fail("E9106", "buyerName, orderNo and invoiceDetail are required");
			String serial = "NN" + seq.incrementAndGet();
			order.put("invoiceSerialNum", serial);
			order.put("salerTaxNum", userTax);
			order.put("status", "2");
			invoices.put(serial, order);
			JSONObject result = new JSONObject();
			result.put("invoiceSerialNum", serial);
			return ok("开票提交成功", result);
		}
		if (null != method && method.endsWith("queryInvoiceResult")) {
			JSONArray serials = content.getJSONArray("serialNos");
			JSONArray orderNos = content.getJSONArray("orderNos");
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject invoice : invoices.values()) {
				if ((null != serials && serials.contains(invoice.getString("invoiceSerialNum")))
						|| (null != orderNos && orderNos.contains(invoice.getString("orderNo"))))
					found.add(invoice);
			}
			return ok("查询成功", found);
		}
		return fail("070303", "method is not served: " + method);
	}

	/**
	 * The ESB's invoice request: with its Basic authorization (key:secret) and the app key, secret and tax number
	 * given, the order of contentJson is kept as the platform's requestBillingNew keeps it (E0000 and its serial
	 * number); else an error code.
	 */
	@PostMapping(value = P + "/esb/requestBillingInvoice", produces = "application/json;charset=UTF-8")
	public String esbRequestBillingInvoice(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestBody byte[] bytes) {
		String basic = null == authorization || !authorization.startsWith("Basic ") ? ""
				: new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
		if (basic.indexOf(':') < 1 || basic.endsWith(":"))
			return fail("401", "Authorization is invalid");
		JSONObject request = JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
		if (blank(request.getString("appKey")) || blank(request.getString("appSecret")) || blank(request.getString("taxnum")))
			return fail("070301", "appKey, appSecret and taxnum are required");
		JSONObject content = JSON.parseObject(request.getString("contentJson"));
		JSONObject order = null == content ? null : content.getJSONObject("order");
		if (null == order || blank(order.getString("buyerName")) || blank(order.getString("orderNo"))
				|| null == order.getJSONArray("invoiceDetail") || order.getJSONArray("invoiceDetail").isEmpty())
			return fail("E9106", "buyerName, orderNo and invoiceDetail are required");
		String serial = "NN" + seq.incrementAndGet();
		order.put("invoiceSerialNum", serial);
		order.put("salerTaxNum", request.getString("taxnum"));
		order.put("status", "2");
		invoices.put(serial, order);
		JSONObject result = new JSONObject();
		result.put("invoiceSerialNum", serial);
		return ok("开票提交成功", result);
	}

	private static String hmacSha1(String data, String key) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(String.valueOf(key).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			return "";
		}
	}

	private static String ok(String describe, Object result) {
		JSONObject answer = new JSONObject();
		answer.put("code", "E0000");
		answer.put("describe", describe);
		answer.put("result", result);
		return answer.toJSONString();
	}

	private static String fail(String code, String describe) {
		JSONObject answer = new JSONObject();
		answer.put("code", code);
		answer.put("describe", describe);
		return answer.toJSONString();
	}

	private static boolean blank(String s) {
		return null == s || s.trim().isEmpty();
	}
}
