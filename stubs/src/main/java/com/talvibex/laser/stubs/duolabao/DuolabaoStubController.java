// Stands in for the duolabao open api (262_jdduolabao's refunds); served by the program under /stubs/duolabao/.
package com.talvibex.laser.stubs.duolabao;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small duolabao open api. A part refund (/v3/order/refund/part, JSON with customerNum, requestNum,
 * refundPartAmount) is kept with its token/accesskey/timestamp headers (the token is a SHA-1 over the
 * merchant's secret key, which the stand-in does not have: not checked); it goes only on an order
 * the test has paid (/stubs/duolabao/paid, requestNum and amount) and for no more than is left of it,
 * else the answer is result "fail" with the api's error code. /stubs/duolabao/received lists what came.
 */
@RestController
public class DuolabaoStubController {

	private static final String PREFIX = "/stubs/duolabao";

	private final List<JSONObject> received = new ArrayList<JSONObject>();

	/** requestNum -> what is left to refund of the paid order */
	private final Map<String, BigDecimal> paid = new HashMap<String, BigDecimal>();

	@PostMapping(PREFIX + "/paid")
	public synchronized String paid(@RequestParam String requestNum, @RequestParam String amount) {
		paid.put(requestNum, new BigDecimal(amount));
		return "success";
	}

	@GetMapping(value = PREFIX + "/received", produces = "application/json;charset=UTF-8")
	public synchronized String received() {
		return JSONObject.toJSONString(received);
	}

	@PostMapping(value = PREFIX + "/v3/order/refund/part", produces = "application/json;charset=UTF-8")
	public synchronized String refundPart(@RequestBody String body, @RequestHeader(value = "token", required = false) String token,
			@RequestHeader(value = "accesskey", required = false) String accesskey,
			@RequestHeader(value = "timestamp", required = false) String timestamp) {
		JSONObject req = JSONObject.parseObject(body);
		JSONObject kept = new JSONObject();
		kept.put("body", req);
		kept.put("token", token);
		kept.put("accesskey", accesskey);
		kept.put("timestamp", timestamp);
		received.add(kept);
		String requestNum = req.getString("requestNum");
		BigDecimal amount = req.getBigDecimal("refundPartAmount");
		if (null == requestNum || null == amount || amount.signum() <= 0) {
			return fail("paramsError", "参数不正确，请确认参数");
		}
		BigDecimal left = paid.get(requestNum);
		if (null == left) {
			return fail("orderHasNotPayRecord", "订单无支付记录");
		}
		if (amount.compareTo(left) > 0) {
			return fail("refundAmountOut", "金额超过可退金额");
		}
		paid.put(requestNum, left.subtract(amount));
		JSONObject data = new JSONObject();
		data.put("requestNum", requestNum);
		data.put("refundRequestNum", "DLBR" + System.nanoTime());
		data.put("refundAmount", amount.toPlainString());
		data.put("status", "SUCCESS");
		JSONObject answer = new JSONObject();
		answer.put("result", "success");
		answer.put("data", data);
		return answer.toJSONString();
	}

	private static String fail(String code, String msg) {
		JSONObject error = new JSONObject();
		error.put("errorCode", code);
		error.put("errorMsg", msg);
		JSONObject answer = new JSONObject();
		answer.put("result", "fail");
		answer.put("error", error);
		return answer.toJSONString();
	}
}
