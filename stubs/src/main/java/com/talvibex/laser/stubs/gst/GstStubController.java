// Stands in for the toll-road app's api 004_gst calls (its token and its virtual goods); served by the
// program under /stubs/gst/.
package com.talvibex.laser.stubs.gst;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small toll-road app. POST /stubs/gst/getTokenUrl (form: grant_type=password, username,
 * password; headers Authorization, Tenant-Id) issues a bearer token for its account (gst.username,
 * gst.password); another account, or no Authorization or Tenant-Id: an error without access_token.
 * POST /stubs/gst/goods keeps virtual goods (a JSON list); POST /stubs/gst/queryVirtualGoodsPage
 * (JSON current, size; header Blade-Auth "bearer " + an issued token) answers that page of them,
 * an unknown token code 401.
 */
@RestController
public class GstStubController {

	private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
	private static final List<JSONObject> GOODS = new ArrayList<JSONObject>();

	@Value("${gst.username:}")
	private String username;

	@Value("${gst.password:}")
	private String password;

	@PostMapping(value = "/stubs/gst/getTokenUrl", produces = "application/json;charset=UTF-8")
	public String token(@RequestHeader(value = "Authorization", required = false) String authorization,
			@RequestHeader(value = "Tenant-Id", required = false) String tenantId, @RequestParam Map<String, String> form) {
		JSONObject answer = new JSONObject();
		if (null == authorization || null == tenantId || !"password".equals(form.get("grant_type"))
				|| username.isEmpty() || !username.equals(form.get("username")) || !password.equals(form.get("password"))) {
			answer.put("error_code", 400);
			answer.put("error_description", "用户名或密码错误");
			return answer.toJSONString();
		}
		String token = UUID.randomUUID().toString();
		TOKENS.add(token);
		answer.put("access_token", token);
		answer.put("refresh_token", UUID.randomUUID().toString());
		answer.put("token_type", "bearer");
		answer.put("expires_in", 3600);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/gst/goods", produces = "application/json;charset=UTF-8")
	public String goods(@RequestBody String body) {
		JSONArray list = JSONArray.parseArray(body);
		synchronized (GOODS) {
			for (int i = 0; i < list.size(); i++)
				GOODS.add(list.getJSONObject(i));
			return answer(200, "操作成功", GOODS.size()).toJSONString();
		}
	}

	@PostMapping(value = "/stubs/gst/queryVirtualGoodsPage", produces = "application/json;charset=UTF-8")
	public String virtualGoods(@RequestHeader(value = "Blade-Auth", required = false) String auth, @RequestBody String body) {
		if (null == auth || !TOKENS.contains(auth.replaceFirst("^bearer ", ""))) {
			return answer(401, "请求未授权", null).toJSONString();
		}
		JSONObject query = JSONObject.parseObject(body);
		int current = query.getIntValue("current"), size = query.getIntValue("size");
		JSONObject page = new JSONObject();
		synchronized (GOODS) {
			int from = Math.min(GOODS.size(), Math.max(0, (current - 1) * size));
			page.put("records", new ArrayList<JSONObject>(GOODS.subList(from, Math.min(GOODS.size(), from + size))));
			page.put("total", GOODS.size());
			page.put("pages", size <= 0 ? 0 : (GOODS.size() + size - 1) / size);
		}
		page.put("size", size);
		page.put("current", current);
		return answer(200, "操作成功", page).toJSONString();
	}

	private static JSONObject answer(int code, String msg, Object data) {
		JSONObject answer = new JSONObject();
		answer.put("code", code);
		answer.put("success", 200 == code);
		answer.put("msg", msg);
		answer.put("data", data);
		return answer;
	}
}
