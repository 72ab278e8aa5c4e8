// Stands in for the WeChat web sign-in api that 105_wechat's WechatInvokeService calls: the code's
// access token (the address is its api router's service name) and the user's info (under the
// setting miniprogram.weixin.api-url); served by the program under /stubs/weixin/sns/.
package com.talvibex.laser.stubs.weixin;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A sign-in code gives the token "at-"+code and the openid "o-"+code; a missing code or secret is
 * refused (40029, 40125); the user's info of a token names the openid it was given for.
 */
@RestController
public class WeixinSnsStubController {

	@GetMapping(value = "/stubs/weixin/sns/oauth2/access_token", produces = MediaType.APPLICATION_JSON_VALUE)
	public String accessToken(@RequestParam(value = "appid", required = false) String appid,
			@RequestParam(value = "secret", required = false) String secret,
			@RequestParam(value = "code", required = false) String code) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if (blank(appid) || blank(secret)) {
			out.put("errcode", 40125);
			out.put("errmsg", "invalid appsecret");
		} else if (blank(code)) {
			out.put("errcode", 40029);
			out.put("errmsg", "invalid code");
		} else {
			out.put("access_token", "at-" + code);
			out.put("expires_in", 7200);
			out.put("openid", "o-" + code);
			out.put("scope", "snsapi_login");
			out.put("unionid", "u-" + code);
		}
		return JsonUtil.buildNormalBinder().toJson(out);
	}

	@GetMapping(value = "/stubs/weixin/sns/userinfo", produces = MediaType.APPLICATION_JSON_VALUE)
	public String userinfo(@RequestParam(value = "access_token", required = false) String token,
			@RequestParam(value = "openid", required = false) String openid) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if (blank(token) || !token.startsWith("at-") || blank(openid) || !openid.equals("o-" + token.substring(3))) {
			out.put("errcode", 40001);
			out.put("errmsg", "invalid credential, access_token is invalid");
		} else {
			out.put("openid", openid);
			out.put("nickname", "user " + token.substring(3));
			out.put("unionid", "u-" + token.substring(3));
		}
		return JsonUtil.buildNormalBinder().toJson(out);
	}

	private static boolean blank(String value) {
		return null == value || value.trim().isEmpty() || "null".equals(value);
	}
}
