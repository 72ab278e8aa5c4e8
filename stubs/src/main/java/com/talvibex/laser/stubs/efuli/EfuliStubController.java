// Stands in for the welfare (points) platform 077_adapter posts to (its api/welfarepoint address);
// served by the program under /stubs/efuli/.
package com.talvibex.laser.stubs.efuli;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small welfare platform at /stubs/efuli/api/welfarepoint. It takes a signed form (method,
 * biz_content, sign: SHA256withRSA checked with the setting efuli.rsa.public-key), a form field
 * logistics_interface with the JSON, or a JSON body. Company creation (corp_* fields) needs
 * corp_name; a recharge (recharge_arr) needs each card's cardno and amount; a staff creation
 * (staff_arr) needs each member's name and cardno. Answers return_code "00" and keeps the request,
 * else "10001" (missing field) or "20001" (wrong sign) with return_desc. /stubs/efuli/received
 * lists the requests kept.
 */
@RestController
public class EfuliStubController {

	private static final List<JSONObject> RECEIVED = new ArrayList<JSONObject>();

	@Value("${efuli.rsa.public-key:}")
	private String publicKey;

	@PostMapping(value = "/stubs/efuli/api/welfarepoint", produces = "application/json;charset=UTF-8")
	public String welfarepoint(@RequestParam Map<String, String> form, @RequestBody(required = false) String body) {
		JSONObject req;
		if (form.containsKey("biz_content")) {
			if (!signed(form.get("biz_content"), form.get("sign"))) {
				return answer("20001", "sign error", null);
			}
			req = JSONObject.parseObject(form.get("biz_content"));
			req.put("method", form.get("method"));
		} else if (form.containsKey("logistics_interface")) {
			req = JSONObject.parseObject(form.get("logistics_interface"));
		} else {
			req = null == body || body.trim().isEmpty() ? new JSONObject() : JSONObject.parseObject(body);
		}
		if (null == req) {
			return answer("10001", "empty request", null);
		}
		String desc;
		JSONArray errors = null;
		if (req.containsKey("recharge_arr")) {
			desc = missing(req.getJSONArray("recharge_arr"), "cardno", "amount");
		} else if (req.containsKey("staff_arr") || !hasCorp(req)) {
			desc = missing(req.getJSONArray("staff_arr"), "name", "cardno");
			if (null != desc) {
				errors = new JSONArray();
				JSONObject e = new JSONObject();
				e.put("error_desc", desc);
				errors.add(e);
			}
		} else {
			String name = req.getString("corp_name");
			desc = null == name || name.isEmpty() ? "corp_name is empty" : null;
		}
		if (null != desc) {
			JSONObject a = JSONObject.parseObject(answer("10001", desc, req.getString("request_id")));
			if (null != errors) {
				a.put("staff_arr", errors);
			}
			return a.toJSONString();
		}
		synchronized (RECEIVED) {
			RECEIVED.add(req);
		}
		return answer("00", "SUCCESS", req.getString("request_id"));
	}

	@GetMapping(value = "/stubs/efuli/received", produces = "application/json;charset=UTF-8")
	public String received() {
		synchronized (RECEIVED) {
			return JSONArray.toJSONString(RECEIVED);
		}
	}

	private static boolean hasCorp(JSONObject req) {
		for (String key : req.keySet()) {
			if (key.startsWith("corp_") && !"corp_code".equals(key)) {
				return true;
			}
		}
		return false;
	}

	private static String missing(JSONArray list, String... fields) {
		if (null == list || list.isEmpty()) {
			return "list is empty";
		}
		for (int i = 0; i < list.size(); i++) {
			JSONObject item = list.getJSONObject(i);
			for (String f : fields) {
				String v = item.getString(f);
				if (null == v || v.isEmpty()) {
					return f + " is empty";
				}
			}
		}
		return null;
	}

	private boolean signed(String content, String sign) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey.trim())));
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initVerify(key);
			signature.update(content.getBytes(StandardCharsets.UTF_8));
			return signature.verify(Base64.getDecoder().decode(sign));
		} catch (Exception e) {
			return false;
		}
	}

	private static String answer(String code, String desc, String requestId) {
		JSONObject a = new JSONObject();
		a.put("return_code", code);
		a.put("return_desc", desc);
		a.put("request_id", requestId);
		if ("00".equals(code)) {
			a.put("corp_code", "C" + Long.toString(System.nanoTime(), 36));
		}
		return a.toJSONString();
	}
}
