// Stands in for the airline CRM's XML api that 308_service's Crmfacade calls (a customer's card and
// mobile, a verification code sent to it and checked, a customer's miles locked, deducted, released,
// returned and read); served by the program under /stubs/crm/.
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
 * Miles (the customer's field miles, customerId its accountNumber): saveUpm locks totalRedeemMiles
 * if the customer has them free and answers Response/OrderInfo/Order with the OrderNumber and a new
 * ApprovalCode; updateUpm deducts (status Y) or releases (N) the lock of an approvalCode; saveSendRefund
 * gives refundMiles of a deducted approvalCode back; getUpm answers Response/ResultMsg (Miles free,
 * LockedMiles); GET /stubs/crm/redemptions?orderNumber= reads what an order's lock became.
 */
@RestController
public class CrmStubController {

	private static final Map<String, JSONObject> CUSTOMERS = new ConcurrentHashMap<String, JSONObject>();
	private static final Map<String, String> CODES = new ConcurrentHashMap<String, String>();
	private static final AtomicLong SEQ = new AtomicLong(100000);
	private static final Map<String, JSONObject> REDEMPTIONS = new ConcurrentHashMap<String, JSONObject>();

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

	@GetMapping(value = "/stubs/crm/redemptions", produces = "application/json;charset=UTF-8")
	public String redemption(@RequestParam("orderNumber") String orderNumber) {
		for (JSONObject r : REDEMPTIONS.values())
			if (orderNumber.equals(r.getString("orderNumber")))
				return r.toJSONString();
		return "{}";
	}

	@PostMapping(value = "/stubs/crm/saveUpm", produces = "text/xml;charset=UTF-8")
	public synchronized String saveUpm(@RequestBody String xml) {
		String customerId = field(xml, "customerId");
		JSONObject customer = signed(xml) ? CUSTOMERS.get(String.valueOf(customerId)) : null;
		long miles = number(field(xml, "totalRedeemMiles"));
		if (null == customer || miles <= 0 || miles > free(customerId, customer)) {
			return error("no " + miles + " free miles of customer " + customerId);
		}
		JSONObject r = new JSONObject();
		r.put("approvalCode", "AP" + SEQ.incrementAndGet());
		r.put("customerId", customerId);
		r.put("orderNumber", field(xml, "orderNumber"));
		r.put("miles", miles);
		r.put("state", "locked");
		REDEMPTIONS.put(r.getString("approvalCode"), r);
		return "<Response><OrderInfo><Order><OrderNumber>" + r.getString("orderNumber") + "</OrderNumber><ApprovalCode>"
				+ r.getString("approvalCode") + "</ApprovalCode></Order></OrderInfo></Response>";
	}

	@PostMapping(value = "/stubs/crm/updateUpm", produces = "text/xml;charset=UTF-8")
	public synchronized String updateUpm(@RequestBody String xml) {
		JSONObject r = signed(xml) ? REDEMPTIONS.get(String.valueOf(field(xml, "approvalCode"))) : null;
		if (null == r || !"locked".equals(r.getString("state")) || !r.getString("customerId").equals(field(xml, "customerId"))) {
			return error("no lock " + field(xml, "approvalCode") + " of customer " + field(xml, "customerId"));
		}
		if ("Y".equals(field(xml, "status"))) {
			JSONObject customer = CUSTOMERS.get(r.getString("customerId"));
			customer.put("miles", number(customer.getString("miles")) - r.getLongValue("miles"));
			r.put("state", "deducted");
		} else {
			r.put("state", "released");
		}
		return "<Response><ErrorCode>success</ErrorCode></Response>";
	}

	@PostMapping(value = "/stubs/crm/saveSendRefund", produces = "text/xml;charset=UTF-8")
	public synchronized String saveSendRefund(@RequestBody String xml) {
		JSONObject r = signed(xml) ? REDEMPTIONS.get(String.valueOf(field(xml, "approvalCode"))) : null;
		long miles = number(field(xml, "refundMiles"));
		if (null == r || !"deducted".equals(r.getString("state")) || miles <= 0
				|| miles > r.getLongValue("miles") - r.getLongValue("refunded")) {
			return error("no " + miles + " miles to return of " + field(xml, "approvalCode"));
		}
		JSONObject customer = CUSTOMERS.get(r.getString("customerId"));
		customer.put("miles", number(customer.getString("miles")) + miles);
		r.put("refunded", r.getLongValue("refunded") + miles);
		return "<Response><ErrorCode>success</ErrorCode></Response>";
	}

	@PostMapping(value = "/stubs/crm/getUpm", produces = "text/xml;charset=UTF-8")
	public String getUpm(@RequestBody String xml) {
		String customerId = field(xml, "customerId");
		JSONObject customer = signed(xml) ? CUSTOMERS.get(String.valueOf(customerId)) : null;
		if (null == customer) {
			return error("no customer " + customerId);
		}
		long free = free(customerId, customer);
		return "<Response><ResultMsg><CustomerId>" + customerId + "</CustomerId><Miles>" + free + "</Miles><LockedMiles>"
				+ (number(customer.getString("miles")) - free) + "</LockedMiles></ResultMsg></Response>";
	}

	private static long free(String customerId, JSONObject customer) {
		long free = number(customer.getString("miles"));
		for (JSONObject r : REDEMPTIONS.values())
			if (customerId.equals(r.getString("customerId")) && "locked".equals(r.getString("state")))
				free -= r.getLongValue("miles");
		return free;
	}

	private static long number(String text) {
		try {
			return Long.parseLong(String.valueOf(text).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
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
