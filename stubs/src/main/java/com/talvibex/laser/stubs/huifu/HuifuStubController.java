// Stands in for Huifu's bspay open gateway that 260_huifu's SDK client (stubs com.huifu BasePay) posts
// to, at the merchant config's apiUrl: served by the program under /stubs/huifu/<function path>, a
// JSON body of sys_id, product_id, data (the request's snake_case fields) and sign.
package com.talvibex.laser.stubs.huifu;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps each request it is sent and answers a payment order (v2/trade/payment/jspay) or a hosted
 * pre-order with the order's Huifu serial and state: unpaid (trans_stat "P") unless a test set its
 * req_seq_id paid (/stubs/huifu/paid), then "S"; a query (scanpay/query) answers the state of the
 * order of that serial. The merchant's sign is not checked (the stand-in has no key of Huifu's).
 */
@RestController
public class HuifuStubController {

	private static final String PREFIX = "/stubs/huifu";

	private final List<JSONObject> received = new CopyOnWriteArrayList<JSONObject>();
	private final Set<String> paid = ConcurrentHashMap.newKeySet();

	@PostMapping(PREFIX + "/paid")
	public String paid(@RequestParam("req_seq_id") String reqSeqId) {
		paid.add(reqSeqId);
		return "ok";
	}

	@GetMapping(PREFIX + "/received")
	public String received() {
		return JSON.toJSONString(received);
	}

	@PostMapping(PREFIX + "/v2/trade/**")
	public String gateway(@RequestBody String body, javax.servlet.http.HttpServletRequest http) {
		JSONObject request = JSON.parseObject(body);
		request.put("path", http.getRequestURI().substring(http.getRequestURI().indexOf(PREFIX) + PREFIX.length() + 1));
		received.add(request);
		JSONObject in = request.getJSONObject("data");
		JSONObject data = new JSONObject();
		data.put("huifu_id", in.get("huifu_id"));
		String seqId = null == in.getString("req_seq_id") ? in.getString("org_hf_seq_id").substring(2) : in.getString("req_seq_id");
		data.put("req_seq_id", seqId);
		data.put("req_date", null == in.get("req_date") ? in.get("org_req_date") : in.get("req_date"));
		data.put("hf_seq_id", "HF" + seqId);
		data.put("trans_amt", in.get("trans_amt"));
		data.put("trans_stat", paid.contains(seqId) ? "S" : "P");
		data.put("resp_code", "00000000");
		data.put("resp_desc", "ok");
		JSONObject answer = new JSONObject();
		answer.put("data", data);
		answer.put("sign", "");
		return answer.toJSONString();
	}
}
