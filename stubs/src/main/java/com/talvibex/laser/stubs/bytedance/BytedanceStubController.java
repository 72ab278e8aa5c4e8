// Stands in for the ByteDance mini program sign-in (jscode2session) that 241_bytedance's oauth GETs at
// its API's address (appid, secret, code); served by the program under /stubs/bytedance.
package com.talvibex.laser.stubs.bytedance;

import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A code of an app with its secret is traded for the openid "o-&lt;code&gt;" and a session key; a call
 * without appid, secret or code answers an error without openid.
 */
@RestController
public class BytedanceStubController {

	@GetMapping(value = "/stubs/bytedance/api/apps/jscode2session", produces = "application/json;charset=UTF-8")
	public String jscode2session(@RequestParam(value = "appid", required = false) String appid,
			@RequestParam(value = "secret", required = false) String secret,
			@RequestParam(value = "code", required = false) String code) {
		JSONObject out = new JSONObject();
		if (blank(appid) || blank(secret) || blank(code)) {
			out.put("error", 1);
			out.put("errmsg", "appid, secret and code are required");
		} else {
			out.put("error", 0);
			out.put("openid", "o-" + code);
			out.put("session_key", "sk-" + appid + "-" + code);
		}
		return out.toJSONString();
	}

	private static boolean blank(String s) {
		return null == s || s.trim().isEmpty();
	}
}
