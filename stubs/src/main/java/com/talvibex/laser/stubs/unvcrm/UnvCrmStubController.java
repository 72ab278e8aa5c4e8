// Stands in for the unv CRM's async api that 227_channel's crmunverp.crmErpCustomer.addOffActivity posts to (the
// portal setting CRM_URL, upp_collocate's row CRM_URL/CRM_URL, + /yushiasync/crm/...); served under /stubs/unvcrm/.
package com.talvibex.laser.stubs.unvcrm;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/unvcrm/yushiasync/crm/utcAddMarketActivities (a JSON market activity) keeps the activity and answers
 * {"code": 200, "msg": "success", "data": {"id": the activity's number}}; one without campaignName is refused
 * (code 400) and not kept. GET /stubs/unvcrm/received lists the kept activities.
 */
@RestController
public class UnvCrmStubController {

	private static final String PREFIX = "/stubs/unvcrm";

	private final List<JSONObject> received = new ArrayList<JSONObject>();

	@GetMapping(value = PREFIX + "/received", produces = "application/json;charset=UTF-8")
	public synchronized String received() {
		return JSONObject.toJSONString(received);
	}

	@PostMapping(value = PREFIX + "/yushiasync/crm/utcAddMarketActivities", produces = "application/json;charset=UTF-8")
	public synchronized String addMarketActivity(@RequestBody String body) {
		JSONObject activity = JSONObject.parseObject(body);
		JSONObject answer = new JSONObject();
		if (null == activity || null == activity.getString("campaignName") || activity.getString("campaignName").isEmpty()) {
			answer.put("code", 400);
			answer.put("msg", "campaignName is required");
			return answer.toJSONString();
		}
		received.add(activity);
		answer.put("code", 200);
		answer.put("msg", "success");
		JSONObject data = new JSONObject();
		data.put("id", received.size());
		answer.put("data", data);
		return answer.toJSONString();
	}
}
