// Stands in for maihe's SAP customer and ship-to interfaces (zdms_query dms_kunnr / dms_kunse) that 317_ext's
// mh.exUser.sendUpdateExUserUserinfo posts an approved user info and its addresses to (the tenant's settings
// sapuserinfoUrl and sapaddressUrl); served under /stubs/maihe/sap/.
package com.talvibex.laser.stubs.maihe;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/maihe/sap/customer: {goodlist: [{CUSTOMER, KUNNR, NAME1, ...}]}; a row without CUSTOMER or NAME1 (or no
 * row) answers status "E" with the missing field as message; else status "S" and as number the row's KUNNR, or
 * "K" + CUSTOMER when it has none (SAP's new customer number).
 * POST /stubs/maihe/sap/address: {goodlist: [{KUNSE, KUNNR, CUSTOMER_SE, ...}]}; a row without CUSTOMER_SE answers
 * status "E"; else status "S" and as number the row's KUNSE, or "SE" + CUSTOMER_SE when it has none.
 */
@RestController
public class MaiheSapStubController {

	@PostMapping(value = "/stubs/maihe/sap/customer", produces = "application/json;charset=UTF-8")
	public String customer(@RequestBody(required = false) String body) {
		return answer(body, "KUNNR", "K", "CUSTOMER", "NAME1");
	}

	@PostMapping(value = "/stubs/maihe/sap/address", produces = "application/json;charset=UTF-8")
	public String address(@RequestBody(required = false) String body) {
		return answer(body, "KUNSE", "SE", "CUSTOMER_SE");
	}

	private String answer(String body, String numberField, String prefix, String... required) {
		JSONObject answer = new JSONObject();
		JSONObject request = JSONObject.parseObject(null == body || body.isEmpty() ? "{}" : body);
		JSONArray rows = request.getJSONArray("goodlist");
		JSONObject row = null == rows || rows.isEmpty() ? new JSONObject() : rows.getJSONObject(0);
		for (String field : required) {
			String value = row.getString(field);
			if (null == value || value.trim().isEmpty()) {
				answer.put("status", "E");
				answer.put("message", field + " required");
				return answer.toJSONString();
			}
		}
		String number = row.getString(numberField);
		answer.put("status", "S");
		answer.put("message", "ok");
		answer.put("number", null == number || number.trim().isEmpty() ? prefix + row.getString(required[0]) : number);
		return answer.toJSONString();
	}
}
