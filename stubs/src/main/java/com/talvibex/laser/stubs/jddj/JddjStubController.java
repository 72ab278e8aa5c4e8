// Stands in for the delivery platform's settlement api (djapi/settle/getSettleOrderList) that
// 087_service's WithdrawalServicleImpl.getJddjWithdrawal posts to; served under /stubs/jddj/.
package com.talvibex.laser.stubs.jddj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small settlement api: settlements are put with POST /stubs/jddj/settle/put (JSON
 * settleOrderId, settleMoney, stationId, orgName, accountTimeStart and accountTimeEnd in epoch
 * seconds, finishDay yyyyMMdd). POST /stubs/jddj/djapi/settle/getSettleOrderList takes the form
 * (app_key, token, timestamp, v, format, jd_param_json, sign = upper MD5(secret + the fields by
 * name + secret), secret: the setting jddj.stub.app-secret) and answers
 * {"code":"0","data":"{content:{settleOrderList:{result:[...]}}}"} with the page (pageNum from 1,
 * pageSize) of the settlements of the day finishTimeStart; a wrong sign gives code "10013".
 */
@RestController
public class JddjStubController {

	private static final List<JSONObject> SETTLEMENTS = new ArrayList<JSONObject>();

	@Value("${jddj.stub.app-secret:}")
	private String secret;

	@PostMapping(value = "/stubs/jddj/settle/put", produces = "application/json;charset=UTF-8")
	public String put(@RequestBody(required = false) String body) {
		JSONObject s = null == body ? new JSONObject() : JSONObject.parseObject(body);
		for (String f : new String[] { "settleOrderId", "settleMoney", "stationId", "orgName", "accountTimeStart", "accountTimeEnd", "finishDay" }) {
			if (null == s.get(f)) {
				return "{\"code\":\"400\",\"msg\":\"" + f + " is empty\"}";
			}
		}
		synchronized (SETTLEMENTS) {
			SETTLEMENTS.add(s);
		}
		return "{\"code\":\"0\"}";
	}

	@PostMapping(value = "/stubs/jddj/djapi/settle/getSettleOrderList", produces = "application/json;charset=UTF-8")
	public String getSettleOrderList(@RequestParam Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		String day = p.getString("finishTimeStart");
		int pageNum = Math.max(1, p.getIntValue("pageNum"));
		int pageSize = Math.max(1, p.getIntValue("pageSize"));
		List<JSONObject> ofDay = new ArrayList<JSONObject>();
		synchronized (SETTLEMENTS) {
			for (JSONObject s : SETTLEMENTS) {
				if (s.getString("finishDay").equals(day)) {
					ofDay.add(s);
				}
			}
		}
		JSONArray result = new JSONArray();
		for (int i = (pageNum - 1) * pageSize; i < ofDay.size() && i < pageNum * pageSize; i++) {
			result.add(ofDay.get(i));
		}
		JSONObject list = new JSONObject();
		list.put("result", result);
		JSONObject content = new JSONObject();
		content.put("settleOrderList", list);
		JSONObject data = new JSONObject();
		data.put("content", content);
		JSONObject a = new JSONObject();
		a.put("code", "0");
		a.put("msg", "success");
		a.put("data", data.toJSONString());
		return a.toJSONString();
	}

	private String sign(Map<String, String> form) {
		StringBuilder text = new StringBuilder(secret);
		for (Map.Entry<String, String> e : new TreeMap<String, String>(form).entrySet()) {
			if (!"sign".equals(e.getKey())) {
				text.append(e.getKey()).append(e.getValue());
			}
		}
		text.append(secret);
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : d) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString().toUpperCase();
		} catch (Exception e) {
			return "";
		}
	}
}
