// Stands in for the SMS gateway 124_cdp's CdpMnsServiceImpl posts to (host + /api/sms/send and
// /api/sms/batchSend); served by the program under /stubs/sms/.
package com.talvibex.laser.stubs.sms;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small SMS gateway: a JSON body with appkey, timestamp and sign = MD5("appkey&appsecret&timestamp")
 * (appsecret: the setting cdp.sms.appsecret); send takes mobile and content, batchSend a "data" list of
 * them. Answers {"code":"200"} and keeps the message, {"code":"401"} for a wrong sign, {"code":"400"}
 * for a message without mobile or content. /stubs/sms/sent lists the messages kept.
 */
@RestController
public class SmsStubController {

	private static final List<JSONObject> SENT = new ArrayList<JSONObject>();

	@Value("${cdp.sms.appsecret:}")
	private String appsecret;

	@PostMapping(value = "/stubs/sms/api/sms/send", produces = "application/json;charset=UTF-8")
	public String send(@RequestBody(required = false) String body) {
		JSONObject req = null == body ? new JSONObject() : JSONObject.parseObject(body);
		if (!signed(req)) {
			return answer("401");
		}
		return keep(req.getString("mobile"), req.getString("content"));
	}

	@PostMapping(value = "/stubs/sms/api/sms/batchSend", produces = "application/json;charset=UTF-8")
	public String batchSend(@RequestBody(required = false) String body) {
		JSONObject req = null == body ? new JSONObject() : JSONObject.parseObject(body);
		if (!signed(req)) {
			return answer("401");
		}
		JSONArray data = req.getJSONArray("data");
		if (null == data || data.isEmpty()) {
			return answer("400");
		}
		for (int i = 0; i < data.size(); i++) {
			JSONObject m = data.getJSONObject(i);
			String answer = keep(m.getString("mobile"), m.getString("content"));
			if (!answer.contains("200")) {
				return answer;
			}
		}
		return answer("200");
	}

	@GetMapping(value = "/stubs/sms/sent", produces = "application/json;charset=UTF-8")
	public String sent() {
		synchronized (SENT) {
			return JSONArray.toJSONString(SENT);
		}
	}

	private String keep(String mobile, String content) {
		if (null == mobile || mobile.isEmpty() || null == content || content.isEmpty()) {
			return answer("400");
		}
		JSONObject m = new JSONObject();
		m.put("mobile", mobile);
		m.put("content", content);
		synchronized (SENT) {
			SENT.add(m);
		}
		return answer("200");
	}

	private boolean signed(JSONObject req) {
		String text = req.getString("appkey") + "&" + appsecret + "&" + req.getString("timestamp");
		return md5(text).equals(req.getString("sign"));
	}

	private static String answer(String code) {
		JSONObject a = new JSONObject();
		a.put("code", code);
		return a.toJSONString();
	}

	private static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
