// Stands in for the e-contract platform 102_ucc's UccToFddServiceImpl posts to (its CA application,
// syncPerson_auto.api); served by the program under /stubs/fdd/.
package com.talvibex.laser.stubs.fdd;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small e-contract platform at /stubs/fdd/api/syncPerson_auto.api. It takes the form app_id,
 * timestamp, customer_name, id_mobile, msg_digest; the digest must be
 * Base64(SHA1(app_id + MD5(timestamp) + SHA1(secret))) (upper-case hex inside) with the secret
 * /stubs/fdd/apps/{app_id} was given (a form field secret). Answers result "success" with a
 * customer_id, else result "error" and msg. /stubs/fdd/received lists the requests kept.
 */
@RestController
public class FddStubController {

	private static final Map<String, String> SECRETS = new java.util.concurrent.ConcurrentHashMap<String, String>();
	private static final List<Map<String, String>> RECEIVED = new ArrayList<Map<String, String>>();

	@PostMapping("/stubs/fdd/apps")
	public String app(@RequestParam("app_id") String appId, @RequestParam("secret") String secret) {
		SECRETS.put(appId, secret);
		return "ok";
	}

	@PostMapping(value = "/stubs/fdd/api/syncPerson_auto.api", produces = "application/json;charset=UTF-8")
	public String syncPerson(@RequestParam Map<String, String> form) throws Exception {
		JSONObject answer = new JSONObject();
		String secret = SECRETS.get(form.get("app_id"));
		if (null == secret || null == form.get("timestamp")) {
			answer.put("result", "error");
			answer.put("msg", "app_id is unknown");
		} else if (!digest(form.get("app_id"), form.get("timestamp"), secret).equals(form.get("msg_digest"))) {
			answer.put("result", "error");
			answer.put("msg", "msg_digest is wrong");
		} else if (isBlank(form.get("customer_name")) || isBlank(form.get("id_mobile"))) {
			answer.put("result", "error");
			answer.put("msg", "customer_name or id_mobile is empty");
		} else {
			synchronized (RECEIVED) {
				RECEIVED.add(form);
			}
			answer.put("result", "success");
			answer.put("customer_id", "CA" + hex("MD5", form.get("id_mobile")).substring(0, 16));
		}
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/fdd/received", produces = "application/json;charset=UTF-8")
	public String received() {
		synchronized (RECEIVED) {
			return com.alibaba.fastjson.JSON.toJSONString(RECEIVED);
		}
	}

	private static String digest(String appId, String timestamp, String secret) throws Exception {
		String sha1 = hex("SHA-1", appId + hex("MD5", timestamp) + hex("SHA-1", secret));
		return Base64.getEncoder().encodeToString(sha1.getBytes(StandardCharsets.UTF_8));
	}

	private static String hex(String algorithm, String text) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}

	private static boolean isBlank(String s) {
		return null == s || s.trim().isEmpty();
	}
}
