// Stands in for the dm fresh-pay platform that 252_dm's channel "dmpc" posts JSON to (the channel api's
// fchannelApiUrl): its member log-in and recharge account query; served by the program under /stubs/dm.
package com.talvibex.laser.stubs.dm;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A member logs in (/dmfreshpay/dmapi/logininfo: requestId, partnerMemberId, partnerName, phone, all
 * required, else code 400) and gets a token of its partnerMemberId; /dmfresh/account/query (token)
 * answers that member's recharge balance (a test credits it by /stubs/dm/recharge, partnerMemberId
 * and amount), an unknown or missing token code 401.
 */
@RestController
public class DmStubController {

	private static final String PREFIX = "/stubs/dm";

	/** token -> partnerMemberId */
	private final Map<String, String> tokens = new HashMap<String, String>();

	/** partnerMemberId -> balance */
	private final Map<String, BigDecimal> balances = new HashMap<String, BigDecimal>();

	@PostMapping(PREFIX + "/recharge")
	public synchronized String recharge(@RequestParam String partnerMemberId, @RequestParam String amount) {
		balances.merge(partnerMemberId, new BigDecimal(amount), BigDecimal::add);
		return "success";
	}

	@PostMapping(value = PREFIX + "/dmfreshpay/dmapi/logininfo", produces = "application/json;charset=UTF-8")
	public synchronized String login(@RequestBody String body) {
		JSONObject req = JSONObject.parseObject(body);
		for (String key : new String[] { "requestId", "partnerMemberId", "partnerName", "phone" })
			if (null == req.getString(key) || req.getString(key).isEmpty())
				return answer(400, key + " is required", null);
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, req.getString("partnerMemberId"));
		JSONObject data = new JSONObject();
		data.put("token", token);
		return answer(200, "success", data);
	}

	@PostMapping(value = PREFIX + "/dmfresh/account/query", produces = "application/json;charset=UTF-8")
	public synchronized String account(@RequestBody String body) {
		String member = tokens.get(JSONObject.parseObject(body).getString("token"));
		if (null == member)
			return answer(401, "token invalid", null);
		JSONObject data = new JSONObject();
		data.put("partnerMemberId", member);
		data.put("balance", balances.getOrDefault(member, BigDecimal.ZERO).toPlainString());
		return answer(200, "success", data);
	}

	private static String answer(int code, String msg, JSONObject data) {
		JSONObject answer = new JSONObject();
		answer.put("code", code);
		answer.put("msg", msg);
		answer.put("data", data);
		return answer.toJSONString();
	}
}
