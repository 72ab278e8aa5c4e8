// Stands in for the two outside systems 237_asd talks to: the other platform's router (RestTempfacade
// form-posts an api code's fields to <host>/laserEr/http/post?method=<code>) and the POS member api
// (Esbfacade GETs <host>k=v&... with a method, its biz_Content and paging); served under /stubs/asd/.
package com.talvibex.laser.stubs.asd;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/asd/laserEr/http/post?method= keeps the api code and its fields and answers
 * {"success":true,"error_code":0,...}; an empty post answers success false, error_code 1. GET /stubs/asd/received lists the kept
 * posts. POST /stubs/asd/pos/members keeps POS members (a JSON list, each with fVipID). GET
 * /stubs/asd/pos answers the POS member api: a query method (Cache_...Query) answers errcode 0, a
 * cache code and the page count of the kept members (pages of 20); GetHttpCachePageData answers the
 * members of the page asked (PageIndex); no access_token: errcode 401.
 */
@RestController
public class AsdStubController {

	private static final int PAGE = 20;

	private static final List<JSONObject> RECEIVED = new ArrayList<JSONObject>();

	private static final List<JSONObject> MEMBERS = new ArrayList<JSONObject>();

	@PostMapping(value = "/stubs/asd/laserEr/http/post", produces = "application/json;charset=UTF-8")
	public String post(@RequestParam Map<String, String> params) {
		JSONObject answer = new JSONObject();
		Map<String, String> fields = new TreeMap<String, String>(params);
		String method = fields.remove("method");
		fields.remove("version");
		fields.remove("charset");
		if (fields.isEmpty()) {
			answer.put("success", false);
			answer.put("error_code", 1);
			answer.put("msg", "no fields of " + method);
			return answer.toJSONString();
		}
		JSONObject kept = new JSONObject();
		kept.put("method", method);
		kept.put("fields", fields);
		synchronized (RECEIVED) {
			RECEIVED.add(kept);
			answer.put("dataObj", String.valueOf(RECEIVED.size()));
		}
		answer.put("success", true);
		answer.put("error_code", 0);
		answer.put("msg", "received " + method);
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/asd/received", produces = "application/json;charset=UTF-8")
	public String received() {
		synchronized (RECEIVED) {
			return JSONObject.toJSONString(RECEIVED);
		}
	}

	@PostMapping(value = "/stubs/asd/pos/members", produces = "application/json;charset=UTF-8")
	public String members(@RequestBody String body) {
		synchronized (MEMBERS) {
			for (Object member : com.alibaba.fastjson.JSONArray.parseArray(body))
				MEMBERS.add((JSONObject) JSONObject.toJSON(member));
			return "{\"errcode\":0,\"count\":" + MEMBERS.size() + "}";
		}
	}

	@GetMapping(value = "/stubs/asd/pos", produces = "application/json;charset=UTF-8")
	public String pos(@RequestParam Map<String, String> params) {
		Map<String, String> p = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		p.putAll(params);
		JSONObject answer = new JSONObject();
		String token = p.get("access_token");
		if (null == token || token.isEmpty() || "null".equals(token)) {
			answer.put("errcode", 401);
			answer.put("errmsg", "access_token required");
			return answer.toJSONString();
		}
		List<JSONObject> members;
		synchronized (MEMBERS) {
			members = new ArrayList<JSONObject>(MEMBERS);
		}
		String method = String.valueOf(p.get("method"));
		answer.put("errcode", 0);
		if (method.startsWith("VipCardExt.GetHttpCachePageData")) {
			int page = Integer.parseInt(p.getOrDefault("PageIndex", "1"));
			int from = Math.min((page - 1) * PAGE, members.size());
			answer.put("total", members.size());
			answer.put("row", Math.min(PAGE, members.size() - from));
			answer.put("data", members.subList(from, Math.min(from + PAGE, members.size())));
			return answer.toJSONString();
		}
		answer.put("HttpCacheCode", method + "-" + members.size());
		answer.put("RowCount", members.size());
		answer.put("PageCount", (members.size() + PAGE - 1) / PAGE);
		return answer.toJSONString();
	}
}
