// Stands in for the skshu system 318_skshu's bus* services push to: its JSON api (RestTempfacade posts a
// record's fields to <host><outsideApiUrl>, the tenant's settings <tenant>-<type>-SKS) and its ESB invoice
// api (Esbfacade posts {contentJson, taxnum, appKey, appSecret} with Basic authorization to the setting
// NuonuoUrl); served under /stubs/skshu/.
package com.talvibex.laser.stubs.skshu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/skshu/api/{api} keeps a JSON record (a user, warehouse or stock flow) under the api and
 * answers code 200, success true and the count kept; a body that is no JSON object, or one without
 * tenantCode, answers code 400 and success false. GET /stubs/skshu/received?api= lists the kept
 * records. POST /stubs/skshu/esb/invoice: without Basic authorization or without an order with lines
 * it answers E_MSG only (the bridge's failure); else ET_DATA with an invoice serial number made of the
 * seller's tax number and the order number, the sum of the lines' tax-included amounts and of their
 * prices times quantities (priceAmount, two decimals).
 */
@RestController
public class SkshuStubController {

	private static final List<JSONObject> RECEIVED = new ArrayList<JSONObject>();

	@PostMapping(value = "/stubs/skshu/api/{api}", produces = "application/json;charset=UTF-8")
	public String api(@PathVariable("api") String api, @RequestBody(required = false) String body) {
		JSONObject answer = new JSONObject();
		JSONObject record = null;
		try {
			record = JSONObject.parseObject(body);
		} catch (Exception e) {
			record = null;
		}
		if (null == record || null == record.getString("tenantCode") || record.getString("tenantCode").isEmpty()) {
			answer.put("code", "400");
			answer.put("success", false);
			answer.put("msg", "no record with a tenantCode for " + api);
			return answer.toJSONString();
		}
		JSONObject kept = new JSONObject();
		kept.put("api", api);
		kept.put("record", record);
		int count;
		synchronized (RECEIVED) {
			RECEIVED.add(kept);
			count = RECEIVED.size();
		}
		answer.put("code", "200");
		answer.put("success", true);
		answer.put("msg", "received " + api);
		answer.put("data", String.valueOf(count));
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/skshu/received", produces = "application/json;charset=UTF-8")
	public String received(@RequestParam(value = "api", required = false) String api) {
		JSONArray list = new JSONArray();
		synchronized (RECEIVED) {
			for (JSONObject kept : RECEIVED)
				if (null == api || api.equals(kept.getString("api")))
					list.add(kept);
		}
		return list.toJSONString();
	}

	/**
	 * The skshu OA's workflow start (BusUserService.unBindingAddressToSkshu, setting OaWorkflowCategoryCreate): a form
	 * with creator and jsonString.maintable's applicant and project is kept under "oa-workflow" and answered code 200
	 * with the request id workflowid-project; one without them answers code 400.
	 */
	@PostMapping(value = "/stubs/skshu/oa/workflow", produces = "application/json;charset=UTF-8")
	public String workflow(@RequestBody(required = false) String body) {
		JSONObject answer = new JSONObject();
		JSONObject form = JSONObject.parseObject(null == body ? "{}" : body);
		JSONObject json = form.getJSONObject("jsonString");
		JSONObject main = null == json ? null : json.getJSONObject("maintable");
		String project = null == main ? null : main.getString("UF_UNLOCKADDRESS__PROJECTNAME");
		if (null == form.getString("creator") || null == main || null == main.getString("UF_UNLOCKADDRESS__APPLICANT") || null == project) {
			answer.put("code", "400");
			answer.put("msg", "creator, applicant and project required");
			return answer.toJSONString();
		}
		JSONObject kept = new JSONObject();
		kept.put("api", "oa-workflow");
		kept.put("record", form);
		synchronized (RECEIVED) {
			RECEIVED.add(kept);
		}
		answer.put("code", "200");
		answer.put("msg", "started");
		answer.put("data", form.getString("workflowid") + "-" + project);
		return answer.toJSONString();
	}

	/**
	 * The skshu system's customer account look-up (BusUserService.getUserAccInfo, setting getUserAcc): a request of action
	 * getUserAcc with userAccInfo's business unit (syb) and customer is kept under "user-acc" and answered code 200 with
	 * data the account of that customer in that unit (no balances are held here); any other request answers code 400.
	 */
	@PostMapping(value = "/stubs/skshu/acc", produces = "application/json;charset=UTF-8")
	public String account(@RequestBody(required = false) String body) {
		JSONObject answer = new JSONObject();
		JSONObject request = JSONObject.parseObject(null == body ? "{}" : body);
		JSONObject info = request.getJSONObject("userAccInfo");
		if (!"getUserAcc".equals(request.getString("action")) || null == info || null == info.getString("customer") || null == info.getString("syb")) {
			answer.put("code", "400");
			answer.put("msg", "action getUserAcc with syb and customer required");
			return answer.toJSONString();
		}
		JSONObject kept = new JSONObject();
		kept.put("api", "user-acc");
		kept.put("record", request);
		synchronized (RECEIVED) {
			RECEIVED.add(kept);
		}
		JSONObject data = new JSONObject();
		data.put("customer", info.getString("customer"));
		data.put("syb", info.getString("syb"));
		answer.put("code", "200");
		answer.put("data", data);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/skshu/esb/invoice", produces = "application/json;charset=UTF-8")
	public String invoice(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestBody(required = false) String body) {
		JSONObject answer = new JSONObject();
		if (null == authorization || !authorization.startsWith("Basic ") || authorization.length() <= 6) {
			answer.put("E_MSG", "authorization required");
			return answer.toJSONString();
		}
		JSONObject request = JSONObject.parseObject(null == body ? "{}" : body);
		JSONObject content = JSONObject.parseObject(String.valueOf(request.getString("contentJson")));
		JSONObject order = null == content ? null : content.getJSONObject("order");
		JSONArray lines = null == order ? null : order.getJSONArray("invoiceDetail");
		if (null == order || null == order.getString("orderNo") || null == lines || lines.isEmpty()) {
			answer.put("E_MSG", "order with invoice lines required");
			return answer.toJSONString();
		}
		java.math.BigDecimal total = java.math.BigDecimal.ZERO;
		java.math.BigDecimal priceAmount = java.math.BigDecimal.ZERO;
		for (int i = 0; i < lines.size(); i++) {
			String amount = lines.getJSONObject(i).getString("taxIncludedAmount");
			if (null != amount && !amount.isEmpty())
				total = total.add(new java.math.BigDecimal(amount));
			String price = lines.getJSONObject(i).getString("price");
			String num = lines.getJSONObject(i).getString("num");
			if (null != price && !price.isEmpty() && null != num && !num.isEmpty())
				priceAmount = priceAmount.add(new java.math.BigDecimal(price).multiply(new java.math.BigDecimal(num)));
		}
		JSONObject data = new JSONObject();
		data.put("invoiceSerialNum", request.getString("taxnum") + "-" + order.getString("orderNo"));
		data.put("buyerName", order.getString("buyerName"));
		data.put("taxIncludedAmount", total.toPlainString());
		data.put("priceAmount", priceAmount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
		answer.put("ET_DATA", data);
		return answer.toJSONString();
	}
}
