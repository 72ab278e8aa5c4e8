// Stands in for the business travel platform's ticket api that 309_service's dataEmployeeService
// asks before a sign-on, an order search or a pay notice; served by the program under /stubs/travel/.
package com.talvibex.laser.stubs.travel;

import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/travel/ticket with appKey and appSecurity (JSON) answers a Ticket and a Token made from
 * them; without either it answers Status.Success false and no ticket.
 */
@RestController
public class TravelStubController {

	@PostMapping(value = "/stubs/travel/ticket", produces = "application/json;charset=UTF-8")
	public String ticket(@RequestBody String body) {
		JSONObject request = JSONObject.parseObject(body);
		JSONObject answer = new JSONObject();
		String appKey = request.getString("appKey");
		String appSecurity = request.getString("appSecurity");
		boolean ok = appKey != null && !appKey.isEmpty() && appSecurity != null && !appSecurity.isEmpty();
		JSONObject status = new JSONObject();
		status.put("Success", ok);
		answer.put("Status", status);
		if (ok) {
			String ticket = "TK-" + appKey + "-" + Integer.toHexString(appSecurity.hashCode());
			answer.put("Ticket", ticket);
			answer.put("Token", ticket);
		}
		return answer.toJSONString();
	}
}
