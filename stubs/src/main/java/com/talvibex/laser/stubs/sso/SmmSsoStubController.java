// Stands in for the sign-in service that 100_sso's ScomServiceImpl asks for the user of a
// password-free login token (POST <url>/usercenter/token_info, form auth_token); served by the
// program under /stubs/smmsso/. Its address is the tenant's setting smmsso<app>/url<app>.
package com.talvibex.laser.stubs.sso;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A token "tk-<name>" is the user <name> (phone 139 and the name's digits, ids made from the
 * name); any other token is refused with code 401.
 */
@RestController
public class SmmSsoStubController {

	@PostMapping(value = "/stubs/smmsso/usercenter/token_info", produces = MediaType.APPLICATION_JSON_VALUE)
	public String tokenInfo(@RequestParam(value = "auth_token", required = false) String token) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if (null == token || !token.startsWith("tk-") || token.length() < 4) {
			out.put("code", 401);
			out.put("msg", "token is invalid");
			return JsonUtil.buildNormalBinder().toJson(out);
		}
		String name = token.substring(3);
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("user_name", name);
		data.put("cellphone", "139" + name.replaceAll("\\D", ""));
		data.put("smm_user_id", "smm-" + name);
		data.put("open_id", "open-" + name);
		data.put("union_id", "union-" + name);
		data.put("role", "1");
		data.put("status", "1");
		data.put("verify_status", "1");
		out.put("code", 0);
		out.put("msg", "ok");
		out.put("data", data);
		return JsonUtil.buildNormalBinder().toJson(out);
	}
}
