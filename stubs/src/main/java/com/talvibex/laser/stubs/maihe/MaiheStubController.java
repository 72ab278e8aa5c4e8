// Stands in for the maihe ESB's SAP material check that 317_ext's mh.busRsGoods.checkSkuByESB posts to (its
// Esbfacade posts {IT_MATNR: [...]} with Basic authorization to the tenant's setting EsbGoodsUrl), and for the
// ESB's OA workflow start that mh.exOrder.sendOASaveExOrder posts a batch of dealer orders to, and
// mh.exRsGoods.sendOASaveChannelGoodsPriceList a batch of channel prices (the setting
// 796758877233610836-applyPrice-maihe: host, clientid, clientsecret, defaultParameters), and for the OA robot that
// mh.busStore.sendGrantToOa/sendActiveToOa post an application to (the tenant's setting oaUrl); served under /stubs/maihe/.
package com.talvibex.laser.stubs.maihe;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/maihe/esb/goods (any query after it): without Basic authorization key:secret it answers
 * E_MSG only; else ET_DATA with one row per non-blank material number sent (MATNR, and MTART "FERT");
 * no non-blank material number: E_MSG only (the bridge's failure).
 * POST /stubs/maihe/esb/oa: without Basic authorization key:secret errorCode "401"; without workCode or with no row in
 * workParam's data (a JSON text holding the rows' JSON text) errorCode "400"; else the rows are kept under the workCode
 * and the answer is errorCode "0" with the workflow's number (workCode-n, n counting the workflows started) as data.
 * POST /stubs/maihe/oa/robot: an application without workCode, workParam or a row in its customerList errorCode "400"; else kept as a workflow (its
 * rows: workParam's customerList) and errorCode "0" with the workflow's number as data.
 * GET /stubs/maihe/received?workCode= lists the kept workflows (workflow number and rows) of that workCode.
 */
@RestController
public class MaiheStubController {

	private static final List<JSONObject> WORKFLOWS = new ArrayList<JSONObject>();

	@PostMapping(value = "/stubs/maihe/esb/goods", produces = "application/json;charset=UTF-8")
	public String goods(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestBody(required = false) String body) {
		JSONObject answer = new JSONObject();
		String basic = null == authorization || !authorization.startsWith("Basic ") ? ""
				: new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
		if (basic.indexOf(':') < 1 || basic.endsWith(":")) {
			answer.put("E_MSG", "authorization required");
			return answer.toJSONString();
		}
		JSONObject request = JSONObject.parseObject(null == body || body.isEmpty() ? "{}" : body);
		JSONArray asked = request.getJSONArray("IT_MATNR");
		JSONArray rows = new JSONArray();
		for (int i = 0; null != asked && i < asked.size(); i++) {
			String matnr = asked.getString(i);
			if (null == matnr || matnr.trim().isEmpty())
				continue;
			JSONObject row = new JSONObject();
			row.put("MATNR", matnr.trim());
			row.put("MTART", "FERT");
			rows.add(row);
		}
		if (rows.isEmpty()) {
			answer.put("E_MSG", "IT_MATNR required");
			return answer.toJSONString();
		}
		answer.put("ET_DATA", rows);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/maihe/esb/oa", produces = "application/json;charset=UTF-8")
	public String workflow(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestBody(required = false) String body) {
		String basic = null == authorization || !authorization.startsWith("Basic ") ? ""
				: new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
		if (basic.indexOf(':') < 1 || basic.endsWith(":"))
			return answer("401", "authorization required", null);
		JSONObject request = JSONObject.parseObject(null == body || body.isEmpty() ? "{}" : body);
		String workCode = request.getString("workCode");
		String param = request.getString("workParam");
		String data = null == param ? null : JSONObject.parseObject(param).getString("data");
		JSONArray rows = null == data ? null : JSONArray.parseArray(data);
		if (null == workCode || workCode.isEmpty() || null == rows || rows.isEmpty())
			return answer("400", "workCode and workParam data required", null);
		JSONObject kept = new JSONObject();
		synchronized (WORKFLOWS) {
			kept.put("workflow", workCode + "-" + (WORKFLOWS.size() + 1));
			kept.put("workCode", workCode);
			kept.put("rows", rows);
			WORKFLOWS.add(kept);
		}
		return answer("0", null, kept.getString("workflow"));
	}

	@PostMapping(value = "/stubs/maihe/oa/robot", produces = "application/json;charset=UTF-8")
	public String robot(@RequestBody(required = false) String body) {
		JSONObject request = JSONObject.parseObject(null == body || body.isEmpty() ? "{}" : body);
		String workCode = request.getString("workCode");
		String param = request.getString("workParam");
		if (null == workCode || workCode.isEmpty() || null == param || param.isEmpty())
			return answer("400", "workCode and workParam required", null);
		JSONArray rows = JSONObject.parseObject(param).getJSONArray("customerList");
		if (null == rows || rows.isEmpty())
			return answer("400", "customerList required", null);
		JSONObject kept = new JSONObject();
		synchronized (WORKFLOWS) {
			kept.put("workflow", workCode + "-" + (WORKFLOWS.size() + 1));
			kept.put("workCode", workCode);
			kept.put("rows", rows);
			WORKFLOWS.add(kept);
		}
		return answer("0", null, kept.getString("workflow"));
	}

	@GetMapping(value = "/stubs/maihe/received", produces = "application/json;charset=UTF-8")
	public String received(@RequestParam("workCode") String workCode) {
		JSONArray list = new JSONArray();
		synchronized (WORKFLOWS) {
			for (JSONObject kept : WORKFLOWS)
				if (workCode.equals(kept.getString("workCode")))
					list.add(kept);
		}
		return list.toJSONString();
	}

	private static String answer(String errorCode, String errorMessage, String data) {
		JSONObject answer = new JSONObject();
		answer.put("errorCode", errorCode);
		answer.put("errorMessage", errorMessage);
		answer.put("data", data);
		return answer.toJSONString();
	}
}
