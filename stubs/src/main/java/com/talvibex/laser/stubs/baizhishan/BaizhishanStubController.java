// Stands in for the mall app's api 003_baizhishan calls (its members, their delivery addresses, its
// message push; answers {"code":200,"message":...,"result":...}); served by the program under /stubs/baizhishan/.
package com.talvibex.laser.stubs.baizhishan;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small mall app. POST /stubs/baizhishan/users keeps a member (JSON: id, phone, nickname,
 * headPic, createTime and the token it signs in with). GET /user/info answers the member of the
 * X-Access-Token header, GET /user/get?id= the member of that id; none: code 404.
 * POST /message/push keeps a message (userId required, else code 400), GET /messages lists the
 * kept ones. POST /address keeps an address for the token's member (answers its id),
 * GET /address/list answers that member's addresses; no member of the token: code 401.
 */
@RestController
public class BaizhishanStubController {

	private static final Map<String, JSONObject> USERS = new ConcurrentHashMap<String, JSONObject>();
	private static final List<JSONObject> MESSAGES = new ArrayList<JSONObject>();
	private static final Map<String, List<JSONObject>> ADDRESSES = new ConcurrentHashMap<String, List<JSONObject>>();

	@PostMapping(value = "/stubs/baizhishan/users", produces = "application/json;charset=UTF-8")
	public String user(@RequestBody String body) {
		JSONObject user = JSONObject.parseObject(body);
		if (null == user.getString("id")) {
			return answer(400, "id required", null);
		}
		USERS.put(user.getString("id"), user);
		return answer(200, "ok", user.getString("id"));
	}

	@GetMapping(value = "/stubs/baizhishan/user/info", produces = "application/json;charset=UTF-8")
	public String userInfo(@RequestHeader(value = "X-Access-Token", required = false) String token) {
		JSONObject user = byToken(token);
		return null == user ? answer(404, "no member of this token", null) : answer(200, "ok", member(user));
	}

	@GetMapping(value = "/stubs/baizhishan/user/get", produces = "application/json;charset=UTF-8")
	public String userById(@RequestParam(value = "id", required = false) String id) {
		JSONObject user = null == id ? null : USERS.get(id);
		return null == user ? answer(404, "no member " + id, null) : answer(200, "ok", member(user));
	}

	@PostMapping(value = "/stubs/baizhishan/message/push", produces = "application/json;charset=UTF-8")
	public String push(@RequestBody(required = false) String body) {
		JSONObject message = null == body ? new JSONObject() : JSONObject.parseObject(body);
		if (null == message.getString("userId")) {
			return answer(400, "userId required", null);
		}
		synchronized (MESSAGES) {
			MESSAGES.add(message);
		}
		return answer(200, "ok", null);
	}

	@GetMapping(value = "/stubs/baizhishan/messages", produces = "application/json;charset=UTF-8")
	public String messages() {
		synchronized (MESSAGES) {
			return answer(200, "ok", new ArrayList<JSONObject>(MESSAGES));
		}
	}

	@PostMapping(value = "/stubs/baizhishan/address", produces = "application/json;charset=UTF-8")
	public String saveAddress(@RequestHeader(value = "X-Access-Token", required = false) String token,
			@RequestBody String body) {
		JSONObject user = byToken(token);
		if (null == user) {
			return answer(401, "no member of this token", null);
		}
		JSONObject address = JSONObject.parseObject(body);
		List<JSONObject> list = ADDRESSES.computeIfAbsent(user.getString("id"), k -> new ArrayList<JSONObject>());
		synchronized (list) {
			address.put("id", user.getString("id") + "-" + (list.size() + 1));
			list.add(address);
		}
		return answer(200, "ok", address.getString("id"));
	}

	@GetMapping(value = "/stubs/baizhishan/address/list", produces = "application/json;charset=UTF-8")
	public String addresses(@RequestHeader(value = "X-Access-Token", required = false) String token) {
		JSONObject user = byToken(token);
		if (null == user) {
			return answer(401, "no member of this token", null);
		}
		List<JSONObject> list = ADDRESSES.getOrDefault(user.getString("id"), new ArrayList<JSONObject>());
		synchronized (list) {
			// the services read the result as the text of a JSON array
			return answer(200, "ok", JSONObject.toJSONString(list));
		}
	}

	private static JSONObject byToken(String token) {
		for (JSONObject user : USERS.values()) {
			if (null != token && token.equals(user.getString("token")))
				return user;
		}
		return null;
	}

	/** the member as the app shows it: without its token */
	private static JSONObject member(JSONObject user) {
		JSONObject member = new JSONObject(new java.util.HashMap<String, Object>(user));
		member.remove("token");
		return member;
	}

	private static String answer(int code, String message, Object result) {
		JSONObject answer = new JSONObject();
		answer.put("code", code);
		answer.put("message", message);
		answer.put("result", result);
		return answer.toJSONString();
	}
}
