// Stands in for CMB's polypay gateway that 245_cmbmini's sign service posts its QR order to (the channel
// config's "url"): served by the program under /stubs/cmb/, a JSON body of version, encoding, signMethod,
// biz_content (the order's JSON) and sign, with the api headers appid, timestamp and apisign.
package com.talvibex.laser.stubs.cmb;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps each order it is sent (its body and appid header) and answers it unpaid: respCode SUCCESS and a
 * biz_content of the order's merId, orderId, txnAmt, a CMB order id and QR code of it; an order without
 * orderId gets respCode FAIL. No signature is checked and the answer is not signed (the stand-in has no
 * key of the bank's).
 */
@RestController
public class CmbStubController {

	private static final String PREFIX = "/stubs/cmb";

	private final List<JSONObject> received = new CopyOnWriteArrayList<JSONObject>();

	@GetMapping(PREFIX + "/received")
	public String received() {
		return JSON.toJSONString(received);
	}

	@PostMapping(PREFIX + "/**")
	public String gateway(@RequestBody String body, @RequestHeader(value = "appid", required = false) String appid) {
		JSONObject request = JSON.parseObject(body);
		request.put("appid", appid);
		received.add(request);
		JSONObject order = JSON.parseObject(request.getString("biz_content"));
		JSONObject answer = new JSONObject();
		answer.put("version", request.get("version"));
		answer.put("encoding", request.get("encoding"));
		answer.put("signMethod", request.get("signMethod"));
		if (null == order || null == order.getString("orderId")) {
			answer.put("respCode", "FAIL");
			return answer.toJSONString();
		}
		JSONObject biz = new JSONObject();
		biz.put("merId", order.get("merId"));
		biz.put("orderId", order.get("orderId"));
		biz.put("txnAmt", order.get("txnAmt"));
		biz.put("cmbOrderId", "CMB" + order.getString("orderId"));
		biz.put("qrCode", "https://qr.cmb.stub/" + order.getString("orderId"));
		answer.put("respCode", "SUCCESS");
		answer.put("biz_content", biz.toJSONString());
		return answer.toJSONString();
	}
}
