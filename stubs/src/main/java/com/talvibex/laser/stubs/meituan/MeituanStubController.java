// Stands in for the meal platform's enterprise open api that 310_data's DataCyyMeituanServiceImpl calls through its
// SqtClient (form token, version, content: the request's JSON in AES/ECB/PKCS5 with the enterprise's key, Base64;
// answer {status, msg, data}), and for the platform's pay notify url that payNotice posts to; served under /stubs/meituan/.
package com.talvibex.laser.stubs.meituan;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small enterprise open api. POST /stubs/meituan/enterprises (form token, aesKey) keeps the AES key of the
 * enterprise that signs in with that token. POST /stubs/meituan/orders/{sqtBizOrderId}/{kind} keeps an order's
 * detail (kind "detail", the data of order.detail.query) or its grocery invoice (kind "invoice", the data of
 * invoice.maicai.detail.query). POST /stubs/meituan/open/queryOrderDetail and /open/invoice/queryMaicaiDetail
 * (form token, version, content) answer status 0 and what is kept for the content's sqtBizOrderId; an unknown
 * token, content the key does not open or a method other than the path's: status 1; nothing kept: status 1.
 * POST /stubs/meituan/notify (token, version, content in the query, as the client sends them) keeps the pay
 * notice under its tradeNo; GET /stubs/meituan/notify?tradeNo= answers the notices kept.
 */
@RestController
public class MeituanStubController {

	private static final Map<String, String> KEYS = new ConcurrentHashMap<String, String>();
	private static final Map<String, JSONObject> ORDERS = new ConcurrentHashMap<String, JSONObject>();
	private static final Map<String, JSONArray> NOTICES = new ConcurrentHashMap<String, JSONArray>();

	@PostMapping(value = "/stubs/meituan/enterprises", produces = "application/json;charset=UTF-8")
	public String enterprise(@RequestParam("token") String token, @RequestParam("aesKey") String aesKey) {
		KEYS.put(token, aesKey);
		return answer(0, "ok", token);
	}

	@PostMapping(value = "/stubs/meituan/orders/{sqtBizOrderId}/{kind}", produces = "application/json;charset=UTF-8")
	public String order(@PathVariable("sqtBizOrderId") String sqtBizOrderId, @PathVariable("kind") String kind,
			@RequestBody String body) {
		ORDERS.put(sqtBizOrderId + "-" + kind, JSONObject.parseObject(body));
		return answer(0, "ok", sqtBizOrderId);
	}

	@PostMapping(value = "/stubs/meituan/open/queryOrderDetail", produces = "application/json;charset=UTF-8")
	public String orderDetail(@RequestParam(value = "token", required = false) String token,
			@RequestParam(value = "content", required = false) String content) {
		return query(token, content, "order.detail.query", "detail");
	}

	@PostMapping(value = "/stubs/meituan/open/invoice/queryMaicaiDetail", produces = "application/json;charset=UTF-8")
	public String maicaiDetail(@RequestParam(value = "token", required = false) String token,
			@RequestParam(value = "content", required = false) String content) {
		return query(token, content, "invoice.maicai.detail.query", "invoice");
	}

	// no produces: any Accept is answered; the client asks for "application/json"
	@PostMapping(value = "/stubs/meituan/notify")
	public String notify(@RequestParam(value = "token", required = false) String token,
			@RequestParam(value = "content", required = false) String content) {
		JSONObject request = open(token, content);
		if (null == request) {
			return answer(1, "token or content not valid", null);
		}
		NOTICES.computeIfAbsent(request.getString("tradeNo"), k -> new JSONArray()).add(request);
		return answer(0, "ok", null);
	}

	@GetMapping(value = "/stubs/meituan/notify", produces = "application/json;charset=UTF-8")
	public String notices(@RequestParam("tradeNo") String tradeNo) {
		JSONArray notices = NOTICES.get(tradeNo);
		return null == notices ? "[]" : notices.toJSONString();
	}

	private static String query(String token, String content, String method, String kind) {
		JSONObject request = open(token, content);
		if (null == request) {
			return answer(1, "token or content not valid", null);
		}
		if (!method.equals(request.getString("method"))) {
			return answer(1, "method not valid: " + request.getString("method"), null);
		}
		JSONObject kept = ORDERS.get(request.getString("sqtBizOrderId") + "-" + kind);
		return null == kept ? answer(1, "no such order: " + request.getString("sqtBizOrderId"), null) : answer(0, "成功", kept);
	}

	/** the request the content holds, opened with the key of the token's enterprise; null if it can't be */
	private static JSONObject open(String token, String content) {
		String key = null == token ? null : KEYS.get(token);
		if (null == key || null == content) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
			// the client puts the Base64 text in the form unencoded, so its '+' arrive as blanks
			byte[] plain = cipher.doFinal(Base64.getDecoder().decode(content.replace(' ', '+').trim()));
			return JSONObject.parseObject(new String(plain, StandardCharsets.UTF_8));
		} catch (Exception e) {
			return null;
		}
	}

	private static String answer(int status, String msg, Object data) {
		JSONObject answer = new JSONObject();
		answer.put("status", status);
		answer.put("msg", msg);
		answer.put("data", data);
		return answer.toJSONString();
	}
}
