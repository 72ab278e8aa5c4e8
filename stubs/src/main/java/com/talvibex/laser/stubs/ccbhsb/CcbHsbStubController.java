// Stands in for the bank's (HSB) market pay gateway that 242_ext's ccbhsbpay BusBankHSBServiceImpl posts its
// refund (refundOrder) to; served by the program under /stubs/ccbhsb/ (setting ccbhsbpay.url).
package com.talvibex.laser.stubs.ccbhsb;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/ccbhsb/refundOrder keeps a JSON refund request and answers Svc_Rsp_St 00 with the request's
 * journal number and a refund trace number, unsigned (the stand-in holds no bank key); a body that is no
 * JSON object is answered 400 in plain text. GET /stubs/ccbhsb/received answers the kept requests.
 */
@RestController
public class CcbHsbStubController {

	private static final List<JSONObject> RECEIVED = new CopyOnWriteArrayList<JSONObject>();

	@PostMapping(value = "/stubs/ccbhsb/refundOrder")
	public ResponseEntity<String> refundOrder(@RequestBody(required = false) String body) {
		JSONObject request;
		try {
			request = JSON.parseObject(body);
		} catch (Exception e) {
			request = null;
		}
		if (null == request) {
			return ResponseEntity.badRequest().body("not a JSON message");
		}
		RECEIVED.add(request);
		JSONObject answer = new JSONObject(true);
		answer.put("Svc_Rsp_St", "00");
		answer.put("Ittparty_Jrnl_No", request.getString("Ittparty_Jrnl_No"));
		answer.put("Rfnd_Trcno", "R" + System.nanoTime());
		return ResponseEntity.ok().header("Content-Type", "application/json;charset=UTF-8").body(answer.toJSONString());
	}

	@GetMapping(value = "/stubs/ccbhsb/received", produces = "application/json;charset=UTF-8")
	public String received() {
		return new JSONArray(new java.util.ArrayList<Object>(RECEIVED)).toJSONString();
	}
}
