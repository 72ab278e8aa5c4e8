// Stands in for the Baiwang invoice open platform that 006_wangdian's invoice service reaches through the
// Baiwang SDK stand-in (com.baiwang.open.*: POST <url>/oauth2/token, POST <url>/output/invoice/issue, JSON);
// served by the program under /stubs/baiwang/.
package com.talvibex.laser.stubs.baiwang;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small invoice platform. /oauth2/token gives a token to a client with its id, secret, user name and
 * password (one missing: subCode "invalid.user"). /output/invoice/issue takes a request of the client
 * the token was given to (else "invalid.token"); it needs the seller's taxNo and at least one line
 * ("missing.param"), a serialNo not issued before for that taxNo ("repeat.serialNo"), and for a red
 * invoice (invoiceType "1") the code and number of a blue one it issued for that taxNo and did not
 * reverse yet ("original.invoice"). It keeps the request and answers the invoice's code and number
 * with the total of its lines. GET /stubs/baiwang/output/invoice/query?taxNo=&serialNo= answers the
 * kept request and result.
 */
@RestController
public class BaiwangStubController {

	private static final Map<String, String> TOKENS = new ConcurrentHashMap<String, String>();
	/** taxNo-serialNo -> {request, result} */
	private static final Map<String, JSONObject> ISSUED = new ConcurrentHashMap<String, JSONObject>();
	/** taxNo-invoiceCode-invoiceNo -> serialNo of a blue invoice not yet reversed */
	private static final Map<String, String> BLUE = new ConcurrentHashMap<String, String>();
	private static final AtomicLong NUMBER = new AtomicLong(10000000L);

	@PostMapping(value = "/stubs/baiwang/oauth2/token", produces = "application/json;charset=UTF-8")
	public String token(@RequestBody String body) {
		JSONObject in = JSONObject.parseObject(body);
		for (String k : new String[] { "client_id", "client_secret", "username", "password" }) {
			if (blank(in.getString(k)))
				return error("100002", "login failed", "invalid.user", k + " is empty");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		TOKENS.put(token, in.getString("client_id"));
		JSONObject res = new JSONObject();
		res.put("access_token", token);
		res.put("token_type", "bearer");
		return ok(res);
	}

	@PostMapping(value = "/stubs/baiwang/output/invoice/issue", produces = "application/json;charset=UTF-8")
	public synchronized String issue(@RequestBody String body) {
		JSONObject in = JSONObject.parseObject(body);
		String client = TOKENS.get(String.valueOf(in.getString("token")));
		if (null == client || !client.equals(in.getString("appKey")))
			return error("100003", "auth failed", "invalid.token", "token not given to this app");
		JSONObject data = in.getJSONObject("data");
		String taxNo = in.getString("taxNo");
		JSONArray lines = null == data ? null : data.getJSONArray("invoiceDetailsList");
		if (blank(taxNo) || null == lines || lines.isEmpty())
			return error("200001", "issue failed", "missing.param", "taxNo and invoiceDetailsList are required");
		String serialNo = data.getString("serialNo");
		if (ISSUED.containsKey(taxNo + "-" + serialNo))
			return error("200002", "issue failed", "repeat.serialNo", "serialNo " + serialNo + " already issued");
		if ("1".equals(data.getString("invoiceType"))) {
			String original = taxNo + "-" + data.getString("originalInvoiceCode") + "-" + data.getString("originalInvoiceNo");
			if (null == BLUE.remove(original))
				return error("200003", "issue failed", "original.invoice", "no blue invoice " + data.getString("originalInvoiceCode") + "/"
						+ data.getString("originalInvoiceNo"));
		}
		BigDecimal total = BigDecimal.ZERO;
		for (int i = 0; i < lines.size(); i++) {
			BigDecimal line = lines.getJSONObject(i).getBigDecimal("goodsTotalPrice");
			if (null != line)
				total = total.add(line);
		}
		JSONObject result = new JSONObject();
		result.put("serialNo", serialNo);
		result.put("invoiceCode", "0" + taxNo.substring(Math.max(0, taxNo.length() - 11)));
		result.put("invoiceNo", String.valueOf(NUMBER.incrementAndGet()));
		result.put("invoiceTotalPriceTax", total);
		if (!"1".equals(data.getString("invoiceType")))
			BLUE.put(taxNo + "-" + result.getString("invoiceCode") + "-" + result.getString("invoiceNo"), serialNo);
		JSONObject kept = new JSONObject();
		kept.put("request", in);
		kept.put("result", result);
		ISSUED.put(taxNo + "-" + serialNo, kept);
		JSONObject res = new JSONObject();
		JSONArray success = new JSONArray();
		success.add(result);
		res.put("success", success);
		res.put("fail", new JSONArray());
		return ok(res);
	}

	@GetMapping(value = "/stubs/baiwang/output/invoice/query", produces = "application/json;charset=UTF-8")
	public String query(@RequestParam("taxNo") String taxNo, @RequestParam("serialNo") String serialNo) {
		JSONObject kept = ISSUED.get(taxNo + "-" + serialNo);
		if (null == kept)
			return error("200004", "query failed", "not.found", "no invoice " + serialNo);
		return ok(kept);
	}

	private static boolean blank(String s) {
		return null == s || s.trim().isEmpty();
	}

	private static String ok(Object response) {
		JSONObject out = new JSONObject();
		out.put("success", true);
		out.put("response", response);
		return out.toJSONString();
	}

	private static String error(String code, String message, String subCode, String subMessage) {
		JSONObject err = new JSONObject();
		err.put("code", code);
		err.put("message", message);
		err.put("subCode", subCode);
		err.put("subMessage", subMessage);
		JSONObject out = new JSONObject();
		out.put("success", false);
		out.put("errorResponse", err);
		return out.toJSONString();
	}
}
