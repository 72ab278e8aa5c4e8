// Stands in for the trade union's member api that 310_data's DataCyyUserServiceImpl asks whether a
// mobile is a union member (data.user.getUserVo); served by the program under /stubs/zgh/.
package com.talvibex.laser.stubs.zgh;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small union member api. POST /stubs/zgh/members keeps a member (JSON, mobile required).
 * POST /stubs/zgh/token (form appId, appSecret) issues a token (code 0, data the token); a blank
 * appId or appSecret: code 1. POST /stubs/zgh/member/status (JSON mobile, header token) answers
 * code 0 and the member kept under that mobile; an unknown token: code 401; no such member: code 1.
 */
@RestController
public class ZghStubController {

	private static final Map<String, JSONObject> MEMBERS = new ConcurrentHashMap<String, JSONObject>();
	private static final Map<String, String> TOKENS = new ConcurrentHashMap<String, String>();
	private static final AtomicLong SEQ = new AtomicLong();

	@PostMapping(value = "/stubs/zgh/members", produces = "application/json;charset=UTF-8")
	public String member(@RequestBody String body) {
		JSONObject member = JSONObject.parseObject(body);
		if (null == member.getString("mobile")) {
			return answer(1, "mobile required", null);
		}
		MEMBERS.put(member.getString("mobile"), member);
		return answer(0, "ok", member.getString("mobile"));
	}

	@PostMapping(value = "/stubs/zgh/token", produces = "application/json;charset=UTF-8")
	public String token(@RequestParam(value = "appId", required = false) String appId,
			@RequestParam(value = "appSecret", required = false) String appSecret) {
		if (null == appId || appId.trim().isEmpty() || null == appSecret || appSecret.trim().isEmpty()) {
			return answer(1, "appId and appSecret required", null);
		}
		String token = "tk-" + appId + "-" + SEQ.incrementAndGet();
		TOKENS.put(token, appId);
		return answer(0, "ok", token);
	}

	@PostMapping(value = "/stubs/zgh/member/status", produces = "application/json;charset=UTF-8")
	public String status(@RequestHeader(value = "token", required = false) String token,
			@RequestBody(required = false) String body) {
		if (null == token || !TOKENS.containsKey(token)) {
			return answer(401, "token not valid", null);
		}
		String mobile = null == body ? null : JSONObject.parseObject(body).getString("mobile");
		JSONObject member = null == mobile ? null : MEMBERS.get(mobile);
		return null == member ? answer(1, "not a member: " + mobile, null) : answer(0, "ok", member);
	}

	private static String answer(int code, String msg, Object data) {
		JSONObject answer = new JSONObject();
		answer.put("code", code);
		answer.put("msg", msg);
		answer.put("data", data);
		return answer.toJSONString();
	}
}
