// Stands in for the chint dealer system's customer info api that 306_chint's zt.busOrder.sendQueryCustInfoAction
// asks (setting CustInfoAction: a JSON post of syntype and userid answered by code and the customer's data);
// served under /stubs/chint/cust.
package com.talvibex.laser.stubs.chint;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/chint/cust/put keeps customers (a JSON list of rows, each with its userid); POST /stubs/chint/cust
 * answers the kept customer of the userid sent as data (code "200"); an unknown or missing userid: code "400".
 */
@RestController
public class CustInfoStubController {

	private static final Map<String, JSONObject> CUSTOMERS = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/chint/cust/put", produces = "application/json;charset=UTF-8")
	public String put(@RequestBody String rows) {
		JSONArray list = JSONArray.parseArray(rows);
		synchronized (CUSTOMERS) {
			for (int i = 0; i < list.size(); i++)
				CUSTOMERS.put(list.getJSONObject(i).getString("userid"), list.getJSONObject(i));
			return "{\"kept\":" + CUSTOMERS.size() + "}";
		}
	}

	@PostMapping(value = "/stubs/chint/cust", produces = "application/json;charset=UTF-8")
	public String customer(@RequestBody(required = false) String body) {
		JSONObject request = JSONObject.parseObject(null == body ? "{}" : body);
		JSONObject answer = new JSONObject();
		JSONObject customer;
		synchronized (CUSTOMERS) {
			customer = null == request || null == request.getString("userid") ? null : CUSTOMERS.get(request.getString("userid"));
		}
		answer.put("code", null == customer ? "400" : "200");
		answer.put("data", customer);
		return answer.toJSONString();
	}
}
