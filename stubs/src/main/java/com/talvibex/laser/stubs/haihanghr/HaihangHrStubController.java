// Stands in for the airline's HR system that 225_impl's staff sync reads through its HR api (organisations v1,
// employees v3; JSON posts to the setting haihang.hr.url); served under /stubs/haihanghr.
package com.talvibex.laser.stubs.haihanghr;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small HR system. POST /stubs/haihanghr/put/emp (JSON employeeId, name, mobile, sex, birthday, companyNodeId,
 * flag ...) and /stubs/haihanghr/put/org (JSON nodeId, fullName) keep an employee or an organisation.
 * POST /stubs/haihanghr/findEmpsV3 (JSON employeeId, companyNodeId, flag, ...) answers the employees of that
 * number or company ({"data":[...],"pageResult":{"totalRecords":n}}); flag "-1" takes the departed too, another
 * flag only the employees of that flag. POST /stubs/haihanghr/findOrgs (JSON nodeId, pageParam{pageIndex,pageSize})
 * answers the organisation of that node ({"orgs":[...]}); a query without its page answers 400.
 */
@RestController
public class HaihangHrStubController {

	private static final Map<String, JSONObject> EMPS = new LinkedHashMap<String, JSONObject>();

	private static final Map<String, JSONObject> ORGS = new LinkedHashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/haihanghr/put/emp", produces = "application/json;charset=UTF-8")
	public String putEmp(@RequestBody String body) {
		JSONObject emp = JSONObject.parseObject(body);
		synchronized (EMPS) {
			EMPS.put(emp.getString("employeeId"), emp);
		}
		return "{\"code\":0}";
	}

	@PostMapping(value = "/stubs/haihanghr/put/org", produces = "application/json;charset=UTF-8")
	public String putOrg(@RequestBody String body) {
		JSONObject org = JSONObject.parseObject(body);
		synchronized (ORGS) {
			ORGS.put(org.getString("nodeId"), org);
		}
		return "{\"code\":0}";
	}

	@PostMapping(value = "/stubs/haihanghr/findEmpsV3", produces = "application/json;charset=UTF-8")
	public String findEmpsV3(@RequestBody String body) {
		JSONObject query = JSONObject.parseObject(body);
		JSONArray data = new JSONArray();
		synchronized (EMPS) {
			for (JSONObject emp : EMPS.values()) {
				if (null != query.get("employeeId") && !query.getString("employeeId").equals(emp.getString("employeeId")))
					continue;
				if (null != query.get("companyNodeId") && !query.getString("companyNodeId").equals(emp.getString("companyNodeId")))
					continue;
				if (!"-1".equals(query.getString("flag")) && null != query.get("flag") && !query.getString("flag").equals(emp.getString("flag")))
					continue;
				data.add(emp);
			}
		}
		JSONObject pageResult = new JSONObject();
		pageResult.put("totalRecords", data.size());
		JSONObject a = new JSONObject();
		a.put("data", data);
		a.put("pageResult", pageResult);
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/haihanghr/findOrgs", produces = "application/json;charset=UTF-8")
	public ResponseEntity<String> findOrgs(@RequestBody String body) {
		JSONObject query = JSONObject.parseObject(body);
		JSONObject page = query.getJSONObject("pageParam");
		if (null == page || null == page.get("pageIndex") || null == page.get("pageSize")) {
			return ResponseEntity.status(400).body("{\"error\":\"pageParam is required\"}");
		}
		JSONArray orgs = new JSONArray();
		synchronized (ORGS) {
			for (JSONObject org : ORGS.values()) {
				if (null == query.get("nodeId") || query.getString("nodeId").equals(org.getString("nodeId")))
					orgs.add(org);
			}
		}
		JSONObject a = new JSONObject();
		a.put("orgs", orgs);
		return ResponseEntity.ok(a.toJSONString());
	}
}
