// Stands in for the JBS POS open api that 425_pos sends goods, store SKUs, prices, orders, refunds
// and delivery bills to (its token api authApi/auth and api/**, at the address of the setting
// jbspos.url); served by the program under /stubs/jbspos/.
package com.talvibex.laser.stubs.jbspos;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small JBS POS: the token api (GET /stubs/jbspos/authApi/auth?clientid=&clientsecret=) answers
 * {"code":0,"returnData":"<token>"}; every api (POST /stubs/jbspos/api/..., form field reqJson,
 * ?accessToken=) keeps what it got and answers {"code":0,"success":true,"msg":"ok","returnData":n}
 * with n the records of reqJson (an array's length, else 1), or code 401 without a token and code
 * 400 without reqJson. GET /stubs/jbspos/received?path=api/base/saveItem lists what an api got.
 */
@RestController
public class JbsPosStubController {

	private static final List<Map<String, Object>> RECEIVED = new CopyOnWriteArrayList<Map<String, Object>>();

	@GetMapping("/stubs/jbspos/authApi/auth")
	public ResponseEntity<String> auth(@RequestParam(value = "clientid", required = false) String clientid) {
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		res.put("code", 0);
		res.put("returnData", "token-" + clientid);
		return json(res);
	}

	@PostMapping("/stubs/jbspos/api/**")
	public ResponseEntity<String> api(HttpServletRequest request, @RequestParam(value = "accessToken", required = false) String accessToken,
			@RequestParam(value = "reqJson", required = false) String reqJson) {
		String path = request.getRequestURI().substring(request.getRequestURI().indexOf("/api/") + 1);
		Map<String, Object> res = new LinkedHashMap<String, Object>();
		if (null == accessToken || accessToken.isEmpty() || "ACCESS_TOKEN".equals(accessToken)) {
			res.put("code", 401);
			res.put("success", false);
			res.put("msg", "accessToken is required");
			return json(res);
		}
		if (null == reqJson || reqJson.trim().isEmpty()) {
			res.put("code", 400);
			res.put("success", false);
			res.put("msg", "reqJson is required");
			return json(res);
		}
		Object body = JsonUtil.buildNormalBinder().getJsonToObject(reqJson, Object.class);
		Map<String, Object> got = new LinkedHashMap<String, Object>();
		got.put("path", path);
		got.put("reqJson", body);
		RECEIVED.add(got);
		res.put("code", 0);
		res.put("success", true);
		res.put("msg", "ok");
		res.put("returnData", body instanceof List ? ((List<?>) body).size() : 1);
		return json(res);
	}

	@GetMapping("/stubs/jbspos/received")
	public ResponseEntity<String> received(@RequestParam("path") String path) {
		List<Object> found = new ArrayList<Object>();
		for (Map<String, Object> got : RECEIVED) {
			if (path.equals(got.get("path"))) {
				found.add(got.get("reqJson"));
			}
		}
		return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON).body(JsonUtil.buildNormalBinder().toJson(found));
	}

	private static ResponseEntity<String> json(Map<String, Object> res) {
		return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON).body(JsonUtil.buildNormalBinder().toJson(res));
	}
}
