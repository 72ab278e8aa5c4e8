// Stands in for the partner's logistics gateways that 214_app's BusLogisticsServiceImpl posts JSON to with
// SapClient.doPostJsonAuth: the express tracking query (KD100URL) and the CRM's order logistics view
// (LDWLPRODURL, viewOrder); served under /stubs/sanylogistics/ (settings sany.logistics.kd100-url,
// sany.logistics.order-view-url).
package com.talvibex.laser.stubs.sanylogistics;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/sanylogistics/tracks?com=&num=&context= keeps a track of a waybill;
 * POST /stubs/sanylogistics/kd100 (a LogisticsReq: sysHead, body.com, body.num) answers the sysHead back
 * with returnCode 000000 and the body with the waybill's kept tracks, or returnCode 404 where none is kept;
 * POST /stubs/sanylogistics/orders?zzcloudOrdid=&status= keeps an order's logistics record;
 * POST /stubs/sanylogistics/viewOrder ({"zzcloudOrdid"}) answers code 0 and the order's records, or code 1
 * where none is kept. A post without an Authorization header answers code 401.
 */
@RestController
public class SanyLogisticsStubController {

	private static final Map<String, JSONArray> TRACKS = new ConcurrentHashMap<String, JSONArray>();

	private static final Map<String, JSONArray> ORDERS = new ConcurrentHashMap<String, JSONArray>();

	@PostMapping(value = "/stubs/sanylogistics/tracks", produces = "application/json;charset=UTF-8")
	public String track(@RequestParam String com, @RequestParam String num, @RequestParam String context) {
		JSONObject track = new JSONObject();
		track.put("time", String.valueOf(System.currentTimeMillis()));
		track.put("context", context);
		JSONArray tracks = TRACKS.computeIfAbsent(com + "-" + num, k -> new JSONArray());
		tracks.add(track);
		return String.valueOf(tracks.size());
	}

	@PostMapping(value = "/stubs/sanylogistics/orders", produces = "application/json;charset=UTF-8")
	public String order(@RequestParam String zzcloudOrdid, @RequestParam String status) {
		JSONObject record = new JSONObject();
		record.put("zzcloudOrdid", zzcloudOrdid);
		record.put("status", status);
		JSONArray records = ORDERS.computeIfAbsent(zzcloudOrdid, k -> new JSONArray());
		records.add(record);
		return String.valueOf(records.size());
	}

	@PostMapping(value = "/stubs/sanylogistics/kd100", produces = "application/json;charset=UTF-8")
	public String kd100(@RequestHeader(value = "Authorization", required = false) String auth, @RequestBody String json) {
		JSONObject request = JSONObject.parseObject(json);
		JSONObject head = null == request.getJSONObject("sysHead") ? new JSONObject() : request.getJSONObject("sysHead");
		JSONObject body = null == request.getJSONObject("body") ? new JSONObject() : request.getJSONObject("body");
		JSONArray tracks = TRACKS.get(body.getString("com") + "-" + body.getString("num"));
		JSONObject answerHead = new JSONObject();
		answerHead.put("serviceId", head.getString("serviceId"));
		answerHead.put("consumerId", head.getString("consumerId"));
		answerHead.put("cnsmrSeqNo", head.getString("cnsmrSeqNo"));
		JSONObject answer = new JSONObject();
		answer.put("sysHead", answerHead);
		if (null == auth) {
			answerHead.put("returnCode", "401");
			answerHead.put("returnMsg", "no authorization");
			return answer.toJSONString();
		}
		if (null == tracks) {
			answerHead.put("returnCode", "404");
			answerHead.put("returnMsg", "no tracks of " + body.getString("num"));
			return answer.toJSONString();
		}
		answerHead.put("returnCode", "000000");
		answerHead.put("returnMsg", "success");
		JSONObject answerBody = new JSONObject();
		answerBody.put("com", body.getString("com"));
		answerBody.put("nu", body.getString("num"));
		answerBody.put("state", String.valueOf(tracks.size()));
		answerBody.put("data", tracks);
		answer.put("body", answerBody);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/sanylogistics/viewOrder", produces = "application/json;charset=UTF-8")
	public String viewOrder(@RequestHeader(value = "Authorization", required = false) String auth, @RequestBody String json) {
		String id = JSONObject.parseObject(json).getString("zzcloudOrdid");
		JSONObject answer = new JSONObject();
		if (null == auth) {
			answer.put("code", "401");
			answer.put("msg", "no authorization");
			return answer.toJSONString();
		}
		JSONArray records = null == id ? null : ORDERS.get(id);
		answer.put("code", null == records ? "1" : "0");
		answer.put("msg", null == records ? "no order " + id : "success");
		answer.put("data", records);
		return answer.toJSONString();
	}
}
