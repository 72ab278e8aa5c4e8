// Stands in for BOCOM's open-platform pay api that 240_service's pay (through the com.bocom.api SDK stand-in) posts
// to at the config's tradeUrl; served under /stubs/bocom/.
package com.talvibex.laser.stubs.bocom;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The pay order (MPNG210005: form app_id, msg_id, timestamp, biz_content, sign; the sign is not checked) is kept by
 * its payMerTranNo with its totalAmount, WAITPAY (nothing here pays it); the same order sent again answers its
 * state, with another amount it is refused. An order without merPtcId, payMerTranNo or a
 * positive totalAmount is refused. /stubs/bocom/received lists the forms that came.
 */
@RestController
public class BocomStubController {

	private static final String PREFIX = "/stubs/bocom";

	private static final Map<String, JSONObject> orders = new ConcurrentHashMap<String, JSONObject>();

	private static final List<JSONObject> received = new ArrayList<JSONObject>();

	@PostMapping(value = PREFIX + "/api/pmssMpng/MPNG210005/v1", produces = "application/json;charset=UTF-8")
	public String pay(@RequestParam Map<String, String> form) {
		JSONObject kept = new JSONObject(new java.util.LinkedHashMap<String, Object>(form));
		synchronized (received) {
			received.add(kept);
		}
		JSONObject biz = JSONObject.parseObject(form.get("biz_content"));
		JSONObject body = null == biz ? null : biz.getJSONObject("reqBody");
		if (null == body || blank(body.getString("merPtcId")) || blank(body.getString("payMerTranNo"))
				|| null == body.getBigDecimal("totalAmount") || body.getBigDecimal("totalAmount").signum() <= 0) {
			return answer("PARAM_ERROR", "merPtcId, payMerTranNo and totalAmount are required", null);
		}
		BigDecimal amount = body.getBigDecimal("totalAmount");
		JSONObject order = orders.computeIfAbsent(body.getString("merPtcId") + "-" + body.getString("payMerTranNo"), k -> {
			JSONObject o = new JSONObject();
			o.put("payMerTranNo", body.getString("payMerTranNo"));
			o.put("totalAmount", amount.setScale(2).toPlainString());
			o.put("tranScene", body.getString("tranScene"));
			o.put("tranState", "WAITPAY");
			o.put("sysOrderNo", "BC" + System.nanoTime());
			return o;
		});
		if (new BigDecimal(order.getString("totalAmount")).compareTo(amount) != 0) {
			return answer("ORDER_EXISTS", "payMerTranNo used with another totalAmount", null);
		}
		return answer("0000", "success", order);
	}

	@GetMapping(value = PREFIX + "/received", produces = "application/json;charset=UTF-8")
	public String received() {
		synchronized (received) {
			return JSONObject.toJSONString(received);
		}
	}

	private static String answer(String code, String msg, JSONObject order) {
		JSONObject head = new JSONObject();
		head.put("responseCode", code);
		head.put("responseMsg", msg);
		head.put("responseStatus", "0000".equals(code) ? "S" : "F");
		JSONObject answer = new JSONObject();
		answer.put("rspHead", head);
		answer.put("rspBody", null == order ? new JSONObject() : order);
		return answer.toJSONString();
	}

	private static boolean blank(String value) {
		return null == value || value.trim().isEmpty();
	}
}
