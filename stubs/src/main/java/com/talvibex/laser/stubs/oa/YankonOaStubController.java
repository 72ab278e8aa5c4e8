// Stands in for the Yankon OA workflow service that 545_oa's HttpFormfacade posts to (a SOAP envelope at the tenant
// setting 568457092274532359-yankonInfo-oaConnect + /services/OAservice4DMS, its request JSON in oas:in0);
// served by the program under /stubs/oa.
package com.talvibex.laser.stubs.oa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * CreateWorkflowService: the JSON in oas:in0 (baseInfo with requestName, operation_code, workcode; mainTableInfo;
 * detailTableInfo) starts a workflow, answered with its number (requestid 1, 2, ...), the request's name and
 * operation and the number of detail rows; a body without oas:in0 JSON or without baseInfo's requestName answers
 * code -1 and a message. Every request's JSON is kept in the order received (GET /stubs/oa/received).
 */
@RestController
public class YankonOaStubController {

	private static final List<Object> RECEIVED = new ArrayList<Object>();

	@PostMapping(value = "/stubs/oa/services/OAservice4DMS", produces = "application/json;charset=UTF-8")
	public String createWorkflow(@RequestBody(required = false) String body) {
		int from = null == body ? -1 : body.indexOf("<oas:in0>");
		int to = null == body ? -1 : body.indexOf("</oas:in0>");
		if (from < 0 || to < from) {
			return fail("no oas:in0");
		}
		JSONObject request;
		try {
			request = JSON.parseObject(body.substring(from + "<oas:in0>".length(), to));
		} catch (Exception e) {
			return fail("in0 is not JSON");
		}
		JSONArray base = null == request ? null : request.getJSONArray("baseInfo");
		if (null == base || base.isEmpty() || null == base.getJSONObject(0).getString("requestName")) {
			return fail("baseInfo.requestName missing");
		}
		int requestid;
		synchronized (RECEIVED) {
			RECEIVED.add(request);
			requestid = RECEIVED.size();
		}
		int rows = 0;
		JSONArray detail = request.getJSONArray("detailTableInfo");
		if (null != detail) {
			for (int i = 0; i < detail.size(); i++) {
				JSONArray lines = detail.getJSONObject(i).getJSONArray("dtnum1");
				rows += null == lines ? 0 : lines.size();
			}
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("code", "0");
		answer.put("requestid", requestid);
		answer.put("requestName", base.getJSONObject(0).getString("requestName"));
		answer.put("operation_code", base.getJSONObject(0).getString("operation_code"));
		answer.put("rows", rows);
		return JSON.toJSONString(answer);
	}

	@GetMapping(value = "/stubs/oa/received", produces = "application/json;charset=UTF-8")
	public String received() {
		synchronized (RECEIVED) {
			return JSON.toJSONString(RECEIVED);
		}
	}

	private static String fail(String message) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("code", "-1");
		answer.put("msg", message);
		return JSON.toJSONString(answer);
	}
}
