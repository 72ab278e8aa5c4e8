// Stands in for the airline CRM's XML api that 308_service's Crmfacade calls (a customer's card and
// mobile, a verification code sent to it and checked); served by the program under /stubs/crm/.
package com.talvibex.laser.stubs.crm;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small CRM. POST /stubs/crm/customers keeps a customer (JSON: accountNumber and its card's
 * fields, MobileNumber ...). The XML calls (a signature element required, else ErrorCode error):
 * getPhone answers the customer of accountNumber as Response/CardVoucherModel; sendMessage keeps a
 * six-digit code for the mobile (GET /stubs/crm/messages?mobile= reads it); verifyMessage answers
 * success when validateCode is the mobile's code; an unknown customer, mobile or code: ErrorCode error.
 */
@RestController
public class CrmStubController {

	private static final Map<String, JSONObject> CUSTOMERS = new ConcurrentHashMap<String, JSONObject>();
	private static final Map<String, String> CODES = new ConcurrentHashMap<String, String>();
	private static final AtomicLong SEQ = new AtomicLong(100000);

	@PostMapping(value = "/stubs/crm/customers", produces = "application/json;charset=UTF-8")
	public String customer(@RequestBody String body) {
		JSONObject customer = JSONObject.parseObject(body);
		CUSTOMERS.put(customer.getString("accountNumber"), customer);
		return "{\"ok\":true}";
	}

	@GetMapping(value = "/stubs/crm/messages", produces = "text/plain;charset=UTF-8")
	public String message(@RequestParam("mobile") String mobile) {
		return CODES.get(mobile);
	}

	@PostMapping(value = "/stubs/crm/getPhone", produces = "text/xml;charset=UTF-8")
	public String getPhone(@RequestBody String xml) {
		JSONObject customer = signed(xml) ? CUSTOMERS.get(String.valueOf(field(xml, "accountNumber"))) : null;
		if (null == customer) {
			return error("no customer " + field(xml, "accountNumber"));
		}
		StringBuilder card = new StringBuilder("<Response><CardVoucherModel>");
		for (Map.Entry<String, Object> e : customer.entrySet())
			card.append('<').append(e.getKey()).append('>').append(e.getValue()).append("</").append(e.getKey()).append('>');
		return card.append("</CardVoucherModel></Response>").toString();
	}

	@PostMapping(value = "/stubs/crm/sendMessage", produces = "text/xml;charset=UTF-8")
	public String sendMessage(@RequestBody String xml) {
		String mobile = field(xml, "mobile");
		if (!signed(xml) || null == mobile) {
			return error("signature and mobile required");
		}
		CODES.put(mobile, String.valueOf(SEQ.incrementAndGet()));
		return "<Response><ErrorCode>success</ErrorCode></Response>";
	}

	@PostMapping(value = "/stubs/crm/verifyMessage", produces = "text/xml;charset=UTF-8")
	public String verifyMessage(@RequestBody String xml) {
		String mobile = field(xml, "mobile");
		if (!signed(xml) || null == mobile || !String.valueOf(field(xml, "validateCode")).equals(CODES.get(mobile))) {
			return error("code not valid for " + mobile);
		}
		CODES.remove(mobile);
		return "<Response><ErrorCode>success</ErrorCode></Response>";
	}

	private static boolean signed(String xml) {
		String signature = field(xml, "signature");
		return null != signature && !signature.isEmpty();
	}

	private static String field(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(null == xml ? "" : xml);
		return m.find() ? m.group(1) : null;
	}

	private static String error(String message) {
		return "<Response><ErrorCode>error</ErrorCode><ErrorMessage>" + message + "</ErrorMessage></Response>";
	}
}
