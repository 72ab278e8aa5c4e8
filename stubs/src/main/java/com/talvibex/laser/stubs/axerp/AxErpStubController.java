// Stands in for the ERP that 177_erp's OrderServiceImpl pushes its sale orders and receipts to (erp.util.HttpUtils:
// the host of tenant 598228116340027484's setting ax_erp + /ncc/oms/sale/insert, /ncc/oms/arap/insert, with the
// username and password headers); served by the program under /stubs/axerp/ (setting ax-erp.host).
package com.talvibex.laser.stubs.axerp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/axerp/ncc/oms/sale/insert and /ncc/oms/arap/insert keep the JSON bill with its path and the
 * username header and answer code 2000; a bill without username header is answered code 4001 and not kept.
 * GET /stubs/axerp/received answers the kept bills.
 */
@RestController
public class AxErpStubController {

	private static final List<JSONObject> RECEIVED = new CopyOnWriteArrayList<JSONObject>();

	@PostMapping(value = "/stubs/axerp/ncc/oms/sale/insert", produces = "application/json;charset=UTF-8")
	public String sale(@RequestHeader(value = "username", required = false) String username, @RequestBody(required = false) String body) {
		return keep("sale", username, body);
	}

	@PostMapping(value = "/stubs/axerp/ncc/oms/arap/insert", produces = "application/json;charset=UTF-8")
	public String arap(@RequestHeader(value = "username", required = false) String username, @RequestBody(required = false) String body) {
		return keep("arap", username, body);
	}

	@GetMapping(value = "/stubs/axerp/received", produces = "application/json;charset=UTF-8")
	public String received() {
		return new JSONArray(new java.util.ArrayList<Object>(RECEIVED)).toJSONString();
	}

	private String keep(String bill, String username, String body) {
		JSONObject answer = new JSONObject();
		if (null == username || username.isEmpty()) {
			answer.put("code", "4001");
			answer.put("message", "no user");
			return answer.toJSONString();
		}
		JSONObject kept = new JSONObject();
		kept.put("bill", bill);
		kept.put("username", username);
		kept.put("body", null == body || body.isEmpty() ? null : JSON.parse(body));
		RECEIVED.add(kept);
		answer.put("code", "2000");
		answer.put("message", "success");
		return answer.toJSONString();
	}
}
