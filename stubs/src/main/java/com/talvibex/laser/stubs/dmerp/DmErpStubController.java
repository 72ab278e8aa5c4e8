// Stands in for the DM ERP that 096_oms's DmSendErpServicelmpl posts JSON to (the tenant settings erpurl, tokenUrl,
// SaveContractUrl, sendSaveDeliverGoodsContractUrl, saveCustomerUrl and their Sumbit*/Audit* addresses); served by the
// program under /stubs/dmerp.
package com.talvibex.laser.stubs.dmerp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * An app token for appId and appSecuret (/auth/appToken, both required), an access token for an app token it
 * issued (/auth/accessToken); with that token in Authorization, /bill/{kind}/save keeps a bill ("data", by its
 * billno) or customers ("datas", by number) of the kind (receipt, delivery, customer), /bill/{kind}/submit and
 * /audit (number) move a kept one on (status A saved, B submitted, C audited). A save without a known token, or
 * a bill without billno, answers success false. /bills lists what it keeps.
 */
@RestController
public class DmErpStubController {

	private static final String P = "/stubs/dmerp";

	private final Map<String, String> appTokens = new ConcurrentHashMap<String, String>();
	private final Map<String, String> accessTokens = new ConcurrentHashMap<String, String>();
	/** kind-number -> the bill as sent, with kind, number and status */
	private final Map<String, JSONObject> bills = new ConcurrentHashMap<String, JSONObject>();

	@PostMapping(value = P + "/auth/appToken", produces = "application/json;charset=UTF-8")
	public String appToken(@RequestBody String body) {
		JSONObject req = JSON.parseObject(body);
		if (blank(req.getString("appId")) || blank(req.getString("appSecuret")))
			return answer(false, "appId or appSecuret is empty", null);
		String token = UUID.randomUUID().toString().replace("-", "");
		appTokens.put(token, req.getString("appId"));
		JSONObject data = new JSONObject();
		data.put("app_token", token);
		return answer(true, null, data);
	}

	@PostMapping(value = P + "/auth/accessToken", produces = "application/json;charset=UTF-8")
	public String accessToken(@RequestBody String body) {
		JSONObject req = JSON.parseObject(body);
		if (blank(req.getString("apptoken")) || !appTokens.containsKey(req.getString("apptoken")))
			return answer(false, "apptoken is invalid", null);
		String token = UUID.randomUUID().toString().replace("-", "");
		accessTokens.put(token, req.getString("apptoken"));
		JSONObject data = new JSONObject();
		data.put("access_token", token);
		return answer(true, null, data);
	}

	@PostMapping(value = P + "/bill/{kind}/save", produces = "application/json;charset=UTF-8")
	public String save(@PathVariable String kind, @RequestHeader(value = "Authorization", required = false) String token,
			@RequestBody String body) {
		if (blank(token) || !accessTokens.containsKey(token))
			return answer(false, "access token is invalid", null);
		JSONObject req = JSON.parseObject(body);
		List<JSONObject> saved = new ArrayList<JSONObject>();
		if (null != req.getJSONObject("data"))
			saved.add(keep(kind, req.getJSONObject("data"), req.getJSONObject("data").getString("billno")));
		JSONArray datas = req.getJSONArray("datas");
		for (int i = 0; null != datas && i < datas.size(); i++)
			saved.add(keep(kind, datas.getJSONObject(i), datas.getJSONObject(i).getString("number")));
		if (saved.isEmpty() || saved.contains(null))
			return answer(false, "billno or number is empty", null);
		return answer(true, null, saved);
	}

	@GetMapping(value = P + "/bill/{kind}/{step}", produces = "application/json;charset=UTF-8")
	public String move(@PathVariable String kind, @PathVariable String step,
			@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(required = false) String number) {
		if (blank(token) || !accessTokens.containsKey(token))
			return answer(false, "access token is invalid", null);
		JSONObject bill = bills.get(kind + "-" + number);
		if (null == bill)
			return answer(false, "no bill " + number, null);
		bill.put("status", "submit".equals(step) ? "B" : "audit".equals(step) ? "C" : bill.getString("status"));
		return answer(true, null, bill.getString("status"));
	}

	@GetMapping(value = P + "/bills", produces = "application/json;charset=UTF-8")
	public String list() {
		return JSON.toJSONString(new ArrayList<JSONObject>(bills.values()));
	}

	private JSONObject keep(String kind, JSONObject bill, String number) {
		if (blank(number))
			return null;
		bill.put("kind", kind);
		bill.put("number", number);
		bill.put("status", "A");
		bills.put(kind + "-" + number, bill);
		return bill;
	}

	private static String answer(boolean success, String message, Object data) {
		JSONObject answer = new JSONObject();
		answer.put("success", success);
		answer.put("status", success);
		answer.put("message", message);
		answer.put("data", data);
		return answer.toJSONString();
	}

	private static boolean blank(String s) {
		return null == s || s.trim().isEmpty();
	}
}
