// Stands in for the logistics platform that 109_zs's ZsSendgoodsServicelmpl and
// ZsSendrefundServicelmpl push goods-sending bills, their cancels and refunds to; served under /stubs/zs/.
package com.talvibex.laser.stubs.zs;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Takes the form pushes (method, app_id, version, timestamp, sign_type, the push's fields, sign =
 * SHA-256 hex of the other fields sorted by name as "k=v&k=v" followed by the secret, the setting
 * zs.secretkey). POST /stubs/zs/sendgoods (method extlg.sendgoods.sendSaveSendgoods,
 * sgSendgoodsReDomain JSON with sendgoodsCode) keeps the bill; POST /stubs/zs/cancelSendgoods
 * (extlg.sendgoods.sendCancelSendgoods, sendgoodsCode of a kept bill) marks it cancelled; POST
 * /stubs/zs/refund (extlg.refund.sendSaveOcRefund, ocRefundReDomain JSON with refundCode) keeps the
 * refund. Answers {"msg":"success"}, or {"errorCode":..., "msg":...} on a wrong sign ("sign"), a
 * wrong method or field ("param") or an unknown bill ("404"). GET /stubs/zs/received?code= shows
 * what was kept under a bill or refund code.
 */
@RestController
public class ZsStubController {

	private static final Map<String, JSONObject> RECEIVED = new HashMap<String, JSONObject>();

	@Value("${zs.secretkey:}")
	private String secret;

	@PostMapping(value = "/stubs/zs/sendgoods", produces = "application/json;charset=UTF-8")
	public String sendgoods(@RequestParam Map<String, String> form) {
		return keep(form, "extlg.sendgoods.sendSaveSendgoods", "sgSendgoodsReDomain", "sendgoodsCode");
	}

	@PostMapping(value = "/stubs/zs/refund", produces = "application/json;charset=UTF-8")
	public String refund(@RequestParam Map<String, String> form) {
		return keep(form, "extlg.refund.sendSaveOcRefund", "ocRefundReDomain", "refundCode");
	}

	@PostMapping(value = "/stubs/zs/cancelSendgoods", produces = "application/json;charset=UTF-8")
	public String cancelSendgoods(@RequestParam Map<String, String> form) {
		String error = check(form, "extlg.sendgoods.sendCancelSendgoods");
		if (null != error) {
			return error;
		}
		synchronized (RECEIVED) {
			JSONObject bill = RECEIVED.get(form.get("sendgoodsCode"));
			if (null == bill) {
				return answer("404", "unknown sendgoodsCode");
			}
			bill.put("cancelled", true);
			bill.put("sendgoodsRemark", form.get("sendgoodsRemark"));
		}
		return answer(null, "success");
	}

	@GetMapping(value = "/stubs/zs/received", produces = "application/json;charset=UTF-8")
	public String received(@RequestParam String code) {
		synchronized (RECEIVED) {
			JSONObject r = RECEIVED.get(code);
			return null == r ? "{}" : r.toJSONString();
		}
	}

	private String keep(Map<String, String> form, String method, String field, String codeField) {
		String error = check(form, method);
		if (null != error) {
			return error;
		}
		JSONObject domain;
		try {
			domain = JSONObject.parseObject(form.get(field));
		} catch (Exception e) {
			domain = null;
		}
		if (null == domain || null == domain.getString(codeField)) {
			return answer("param", field + "." + codeField + " is empty");
		}
		synchronized (RECEIVED) {
			RECEIVED.put(domain.getString(codeField), domain);
		}
		return answer(null, "success");
	}

	private String check(Map<String, String> form, String method) {
		if (!sign(form).equals(form.get("sign"))) {
			return answer("sign", "sign error");
		}
		if (!method.equals(form.get("method"))) {
			return answer("param", "method " + form.get("method"));
		}
		return null;
	}

	private static String answer(String errorCode, String msg) {
		JSONObject a = new JSONObject();
		a.put("errorCode", errorCode);
		a.put("msg", msg);
		return a.toJSONString();
	}

	private String sign(Map<String, String> form) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(form).entrySet()) {
			if (!"sign".equals(e.getKey())) {
				text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
			}
		}
		text.append(secret);
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
