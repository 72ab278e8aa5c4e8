// Stands in for the SF Express open platform 063_service calls (ShunfengUtil): the access-token
// service (oauth2/accessToken) and the standard service (std/service: order, cancel); served by
// the program under /stubs/shunfeng/, the addresses being the express organisation's api rows.
package com.talvibex.laser.stubs.shunfeng;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small SF Express. accessToken: partnerID and secret given gives the partner's token
 * MD5hex(partnerID + key) (key: the setting sf.stub.key), valid 7200 s; one missing answers A1001.
 * std/service: partnerID with its token, serviceCode and msgData (JSON); another token answers
 * A1002. EXP_RECE_CREATE_ORDER answers a
 * waybill number made from msgData's orderId (no orderId: error 8000; the same orderId twice:
 * 8016); EXP_RECE_UPDATE_ORDER cancels an ordered orderId (unknown: 8018).
 */
@RestController
public class ShunfengStubController {

	@Value("${sf.stub.key:}")
	private String key;

	private static final Map<String, String> ORDERS = new ConcurrentHashMap<String, String>();

	@PostMapping(value = "/stubs/shunfeng/oauth2/accessToken", produces = "application/json;charset=UTF-8")
	public String accessToken(@RequestParam(value = "partnerID", required = false) String partnerId,
			@RequestParam(value = "secret", required = false) String secret) {
		JSONObject ans = new JSONObject();
		if (isBlank(partnerId) || isBlank(secret)) {
			ans.put("apiResultCode", "A1001");
			ans.put("apiErrorMsg", "partnerID or secret is missing");
			return ans.toJSONString();
		}
		String token = token(partnerId);
		ans.put("apiResultCode", "A1000");
		ans.put("apiErrorMsg", "");
		ans.put("accessToken", token);
		ans.put("expiresIn", 7200);
		return ans.toJSONString();
	}

	@PostMapping(value = "/stubs/shunfeng/std/service", produces = "application/json;charset=UTF-8")
	public String service(@RequestParam(value = "partnerID", required = false) String partnerId,
			@RequestParam(value = "accessToken", required = false) String accessToken,
			@RequestParam(value = "requestID", required = false) String requestId,
			@RequestParam(value = "serviceCode", required = false) String serviceCode,
			@RequestParam(value = "msgData", required = false) String msgData) {
		JSONObject ans = new JSONObject();
		ans.put("apiResponseID", requestId);
		if (isBlank(partnerId) || isBlank(accessToken) || !accessToken.equals(token(partnerId))) {
			ans.put("apiResultCode", "A1002");
			ans.put("apiErrorMsg", "the access token is not valid");
			return ans.toJSONString();
		}
		ans.put("apiResultCode", "A1000");
		ans.put("apiErrorMsg", "");
		JSONObject msg = isBlank(msgData) ? new JSONObject() : JSONObject.parseObject(msgData);
		String orderId = msg.getString("orderId");
		JSONObject data = new JSONObject();
		if (isBlank(orderId)) {
			result(data, false, "8000", "orderId is missing");
		} else if ("EXP_RECE_CREATE_ORDER".equals(serviceCode)) {
			String waybillNo = "SF" + String.format("%012d", Math.abs((long) (partnerId + orderId).hashCode()));
			if (null != ORDERS.putIfAbsent(partnerId + "/" + orderId, waybillNo)) {
				result(data, false, "8016", "repeated order " + orderId);
			} else {
				result(data, true, "S0000", null);
				JSONObject order = new JSONObject();
				order.put("orderId", orderId);
				JSONArray waybills = new JSONArray();
				JSONObject waybill = new JSONObject();
				waybill.put("waybillType", 1);
				waybill.put("waybillNo", waybillNo);
				waybills.add(waybill);
				order.put("waybillNoInfoList", waybills);
				data.put("msgData", order);
			}
		} else if ("EXP_RECE_UPDATE_ORDER".equals(serviceCode)) {
			String waybillNo = ORDERS.remove(partnerId + "/" + orderId);
			if (null == waybillNo) {
				result(data, false, "8018", "no order " + orderId);
			} else {
				result(data, true, "S0000", null);
				JSONObject order = new JSONObject();
				order.put("orderId", orderId);
				order.put("resStatus", 2);
				data.put("msgData", order);
			}
		} else {
			result(data, false, "A1003", "serviceCode " + serviceCode + " is not served");
		}
		ans.put("apiResultData", data.toJSONString());
		return ans.toJSONString();
	}

	private static void result(JSONObject data, boolean success, String code, String msg) {
		data.put("success", success);
		data.put("errorCode", code);
		data.put("errorMsg", msg);
	}

	private String token(String partnerId) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest((partnerId + key).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : md5) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static boolean isBlank(String s) {
		return null == s || s.trim().isEmpty();
	}
}
