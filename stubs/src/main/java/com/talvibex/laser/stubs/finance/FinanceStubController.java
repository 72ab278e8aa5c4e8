// Stands in for the supply-chain finance platform that 224_finance's RestTempfacade posts to (a JSON of bizContent,
// AES-encrypted with the app's key, and sign, SHA256withRSA by the app's private key; header appId; the reply the
// same envelope signed by the platform); served by the program under /stubs/finance/.
package com.talvibex.laser.stubs.finance;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.ext.bus.finance.util.AesUtil;
import com.talvibex.laser.service.ext.bus.finance.util.RSAUtil;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/finance/apps (appId, aesKey) registers an app as the platform's console does: it answers the app's
 * settings, clientsecret (the app's private key it signs with), accessToken (the platform's public key its replies
 * are checked with) and authorization (the AES key). POST /stubs/finance/{api} takes a call of a registered app:
 * a wrong sign answers "sign verify failed"; else it keeps the api and the decrypted fields and answers
 * success, or a message where the platform refuses: addCustomer/editCustomer/delCustomer without supplierCode,
 * editCustomer/delCustomer of a customer it does not keep, registerUser/editUserPhone without phone or for a
 * customer it does not keep. An unknown appId answers 401. GET /stubs/finance/received lists the kept calls.
 */
@RestController
public class FinanceStubController {

	private static final String P = "/stubs/finance";

	/** appId -> the app's public key, the platform's private key, the AES key */
	private final Map<String, String[]> apps = new ConcurrentHashMap<String, String[]>();
	/** appId/supplierCode -> the customer's fields */
	private final Map<String, JSONObject> customers = new ConcurrentHashMap<String, JSONObject>();
	private final List<JSONObject> received = Collections.synchronizedList(new ArrayList<JSONObject>());

	@PostMapping(value = P + "/apps", produces = "application/json;charset=UTF-8")
	public String register(@RequestParam String appId, @RequestParam String aesKey) throws Exception {
		KeyPair app = pair();
		KeyPair platform = pair();
		apps.put(appId, new String[] { b64(app.getPublic().getEncoded()), b64(platform.getPrivate().getEncoded()), aesKey });
		JSONObject settings = new JSONObject();
		settings.put("clientid", appId);
		settings.put("clientsecret", b64(app.getPrivate().getEncoded()));
		settings.put("accessToken", b64(platform.getPublic().getEncoded()));
		settings.put("authorization", aesKey);
		return settings.toJSONString();
	}

	@PostMapping(value = P + "/{api}", produces = "application/json;charset=UTF-8")
	public ResponseEntity<String> call(@PathVariable String api, @RequestHeader(value = "appId", required = false) String appId,
			@RequestBody String body) throws Exception {
		String[] app = null == appId ? null : apps.get(appId);
		if (null == app)
			return ResponseEntity.status(401).body("{\"msg\":\"unknown appId\"}");
		JSONObject envelope = JSON.parseObject(body);
		String bizContent = envelope.getString("bizContent");
		if (null == bizContent || null == envelope.getString("sign")
				|| !RSAUtil.verify(RSAUtil.buildOrderedSignStr(Collections.singletonMap("bizContent", bizContent)), envelope.getString("sign"), app[0]))
			return ResponseEntity.ok(reply(app, false, "sign verify failed"));
		JSONObject fields = JSON.parseObject(AesUtil.aesDecrypt(bizContent, app[2]));
		String code = fields.getString("supplierCode");
		String key = appId + "/" + code;
		String refused = null;
		if (api.endsWith("Customer") && isBlank(code))
			refused = "supplierCode required";
		else if (("editCustomer".equals(api) || "delCustomer".equals(api)) && !customers.containsKey(key))
			refused = "customer " + code + " not found";
		else if (api.startsWith("registerUser") || api.startsWith("editUserPhone"))
			refused = isBlank(fields.getString("phone")) ? "phone required" : customers.containsKey(key) ? null : "customer " + code + " not found";
		if (null != refused)
			return ResponseEntity.ok(reply(app, false, refused));
		if ("addCustomer".equals(api) || "editCustomer".equals(api))
			customers.put(key, fields);
		else if ("delCustomer".equals(api))
			customers.remove(key);
		JSONObject kept = new JSONObject();
		kept.put("appId", appId);
		kept.put("api", api);
		kept.put("fields", fields);
		received.add(kept);
		return ResponseEntity.ok(reply(app, true, api + " done"));
	}

	@GetMapping(value = P + "/received", produces = "application/json;charset=UTF-8")
	public String received() {
		synchronized (received) {
			return JSON.toJSONString(received);
		}
	}

	/** {"bizContent": the answer AES-encrypted, "sign": the platform's signature of it} */
	private static String reply(String[] app, boolean success, String msg) throws Exception {
		JSONObject answer = new JSONObject();
		answer.put("success", success);
		answer.put("msg", msg);
		String bizContent = AesUtil.aesEncrypt(answer.toJSONString(), app[2]);
		JSONObject envelope = new JSONObject();
		envelope.put("bizContent", bizContent);
		envelope.put("sign", RSAUtil.sign(RSAUtil.buildOrderedSignStr(Collections.singletonMap("bizContent", bizContent)), app[1]));
		return envelope.toJSONString();
	}

	private static KeyPair pair() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		return generator.generateKeyPair();
	}

	private static String b64(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	private static boolean isBlank(String s) {
		return null == s || s.trim().isEmpty();
	}
}
