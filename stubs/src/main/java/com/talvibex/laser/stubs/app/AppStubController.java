// Stands in for the other platform's router that the app bridge (213_app, 214_app: service.ext.bus.app)
// pushes to: its RestTempfacade form-posts an api code's fields to <host>/laserEr/http/post?method=<code>;
// served under /stubs/app/.
package com.talvibex.laser.stubs.app;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/app/laserEr/http/post?method= keeps the api code and its fields and answers
 * {"success":true,"dataObj":"<count kept>"}; a post without fields answers success false.
 * GET /stubs/app/received lists the kept posts.
 */
@RestController
public class AppStubController {

	private static final List<JSONObject> RECEIVED = new ArrayList<JSONObject>();

	@PostMapping(value = "/stubs/app/laserEr/http/post", produces = "application/json;charset=UTF-8")
	public String post(@RequestParam Map<String, String> params) {
		Map<String, String> fields = new TreeMap<String, String>(params);
		String method = fields.remove("method");
		fields.remove("version");
		fields.remove("charset");
		JSONObject answer = new JSONObject();
		if (fields.isEmpty()) {
			answer.put("success", false);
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
		answer.put("msg", "received " + method);
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/app/received", produces = "application/json;charset=UTF-8")
	public String received() {
		synchronized (RECEIVED) {
			return JSONObject.toJSONString(RECEIVED);
		}
	}
}
