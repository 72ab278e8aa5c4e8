// Stands in for the JD business api's area calls (api/area/getProvince, getCity, getCounty, getTown) that
// 086_jd's JdDistrictServiceImpl imports from, and for the JD "magpie bridge" user sync (open/user/insertBatch)
// of its MagpieBridgeServiceImpl; served under /stubs/jd/.
package com.talvibex.laser.stubs.jd;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Areas are put with POST /stubs/jd/area/put (JSON level - province, city, county or town -, parentId,
 * name, code). POST /stubs/jd/api/area/getProvince (form token) answers {"success":true,
 * "resultCode":"0000","result":{name: code}} of the provinces; getCity, getCounty, getTown (form token,
 * id) those of the next level whose parent is id. A token other than jd.bizapi.token gives
 * {"success":false,"resultCode":"1003","result":null}. GET /stubs/jd/asked lists the ids asked.
 * POST /stubs/jd/queqiao/open/user/insertBatch (query app_key, app_secret, seqNo, channelTenantId; a
 * JSON list of users) keeps the users and answers {"code":"0","msg":"success","data":n}; a secret other
 * than jd.magpie.app-secret gives code "401", a user without outUserId code "400".
 * GET /stubs/jd/queqiao/user?outUserId= answers the user kept (with its channelTenantId).
 */
@RestController
public class JdStubController {

	private static final List<JSONObject> AREAS = new ArrayList<JSONObject>();
	private static final List<String> ASKED = new ArrayList<String>();
	private static final Map<String, JSONObject> USERS = new LinkedHashMap<String, JSONObject>();

	@Value("${jd.bizapi.token:}")
	private String token;

	@Value("${jd.magpie.app-secret:}")
	private String appSecret;

	@PostMapping(value = "/stubs/jd/area/put", produces = "application/json;charset=UTF-8")
	public String put(@RequestBody String body) {
		JSONObject a = JSONObject.parseObject(body);
		synchronized (AREAS) {
			AREAS.add(a);
		}
		return "{\"success\":true}";
	}

	@PostMapping(value = "/stubs/jd/api/area/{method}", produces = "application/json;charset=UTF-8")
	public String area(@PathVariable("method") String method, @RequestParam(value = "token", required = false) String token,
			@RequestParam(value = "id", required = false) String id) {
		if (!this.token.equals(token)) {
			return "{\"success\":false,\"resultCode\":\"1003\",\"resultMessage\":\"token is wrong\",\"result\":null}";
		}
		String level = "getProvince".equals(method) ? "province" : "getCity".equals(method) ? "city"
				: "getCounty".equals(method) ? "county" : "getTown".equals(method) ? "town" : null;
		JSONObject result = new JSONObject(true);
		synchronized (AREAS) {
			if (null != id) {
				ASKED.add(id);
			}
			for (JSONObject a : AREAS) {
				if (a.getString("level").equals(level) && ("province".equals(level) || String.valueOf(id).equals(a.getString("parentId")))) {
					result.put(a.getString("name"), a.getInteger("code"));
				}
			}
		}
		JSONObject answer = new JSONObject(true);
		answer.put("success", true);
		answer.put("resultCode", "0000");
		answer.put("resultMessage", "");
		answer.put("result", result);
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/jd/asked", produces = "application/json;charset=UTF-8")
	public String asked() {
		synchronized (AREAS) {
			return JSONArray.toJSONString(ASKED);
		}
	}

	@PostMapping(value = "/stubs/jd/queqiao/open/user/insertBatch", produces = "application/json;charset=UTF-8")
	public String insertUsers(@RequestParam(value = "app_secret", required = false) String secret,
			@RequestParam(value = "channelTenantId", required = false) String channelTenantId, @RequestBody String body) {
		if (!appSecret.equals(secret)) {
			return "{\"code\":\"401\",\"msg\":\"app_secret is wrong\",\"data\":null}";
		}
		JSONArray users = JSONArray.parseArray(body);
		for (int i = 0; i < users.size(); i++) {
			if (null == users.getJSONObject(i).get("outUserId")) {
				return "{\"code\":\"400\",\"msg\":\"outUserId is empty\",\"data\":null}";
			}
		}
		synchronized (USERS) {
			for (int i = 0; i < users.size(); i++) {
				JSONObject u = users.getJSONObject(i);
				u.put("channelTenantId", channelTenantId);
				USERS.put(u.getString("outUserId"), u);
			}
		}
		return "{\"code\":\"0\",\"msg\":\"success\",\"data\":" + users.size() + "}";
	}

	@GetMapping(value = "/stubs/jd/queqiao/user", produces = "application/json;charset=UTF-8")
	public String user(@RequestParam("outUserId") String outUserId) {
		synchronized (USERS) {
			JSONObject u = USERS.get(outUserId);
			return null == u ? "{}" : u.toJSONString();
		}
	}
}
