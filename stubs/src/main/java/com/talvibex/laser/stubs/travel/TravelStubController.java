// Stands in for the business travel platform's ticket api that 309_service's dataEmployeeService
// asks before a sign-on, an order search or a pay notice, and its order search; served by the program under /stubs/travel/.
package com.talvibex.laser.stubs.travel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/travel/ticket with appKey and appSecurity (JSON) answers a Ticket and a Token made from
 * them; without either it answers Status.Success false and no ticket. POST /stubs/travel/orders keeps a
 * hotel order's state (JSON OrderID, OrderDetailStatus); POST /stubs/travel/order/search (JSON Auth
 * with a ticket it issued, OrderID) answers that order's state as ItineraryList[].HotelOrderInfoList[],
 * an unknown ticket Success false and no itinerary. POST /stubs/travel/auth (JSON Ticket it issued,
 * CorporationID, AuthenticationInfoList[].Authentication with EmployeeID and Name) keeps the employees of
 * that corporation and answers Result "0"; entries without EmployeeID or Name are named in
 * ErrorMessageList (a JSON text) with Result "1", Failed "1". GET /stubs/travel/employees?corp= lists the
 * kept ones. POST /stubs/travel/pay/notify (JSON auth with a ticket it issued, reqData with orderId and
 * payStatus) answers status.success true, else false.
 */
@RestController
public class TravelStubController {

	private static final Map<String, String> ORDERS = new ConcurrentHashMap<String, String>();
	private static final Map<String, JSONArray> EMPLOYEES = new ConcurrentHashMap<String, JSONArray>();

	/** the value of the first key that matches name but for case (the client's names are its getters') */
	private static Object field(JSONObject object, String name) {
		if (null != object)
			for (String key : object.keySet())
				if (name.equalsIgnoreCase(key))
					return object.get(key);
		return null;
	}

	@PostMapping(value = "/stubs/travel/auth", produces = "application/json;charset=UTF-8")
	public String auth(@RequestBody String body) {
		JSONObject request = JSONObject.parseObject(body);
		JSONObject answer = new JSONObject();
		Object ticket = field(request, "Ticket");
		if (null == ticket || !String.valueOf(ticket).startsWith("TK-")) {
			answer.put("Result", "1");
			answer.put("Failed", "1");
			answer.put("ErrorMessageList", "[]");
			return answer.toJSONString();
		}
		String corp = String.valueOf(field(request, "CorporationID"));
		JSONArray list = (JSONArray) field(request, "AuthenticationInfoList");
		JSONArray errors = new JSONArray();
		JSONArray kept = EMPLOYEES.computeIfAbsent(corp, c -> new JSONArray());
		for (int i = 0; null != list && i < list.size(); i++) {
			JSONObject employee = (JSONObject) field(list.getJSONObject(i), "Authentication");
			Object id = field(employee, "EmployeeID"), name = field(employee, "Name");
			if (null == id || null == name) {
				JSONObject error = new JSONObject();
				error.put("Sequence", field(list.getJSONObject(i), "Sequence"));
				error.put("EmployeeID", id);
				error.put("Message", null == id ? "EmployeeID is empty" : "Name is empty");
				errors.add(error);
			} else {
				synchronized (kept) {
					kept.add(employee);
				}
			}
		}
		answer.put("Result", errors.isEmpty() ? "0" : "1");
		if (!errors.isEmpty()) {
			answer.put("Failed", "1");
			answer.put("ErrorMessageList", errors.toJSONString());
		}
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/travel/pay/notify", produces = "application/json;charset=UTF-8")
	public String payNotify(@RequestBody String body) {
		JSONObject request = JSONObject.parseObject(body);
		Object auth = field(request, "auth");
		Object ticket = auth instanceof JSONObject ? field((JSONObject) auth, "ticket") : null;
		Object data = field(request, "reqData");
		boolean ok = null != ticket && String.valueOf(ticket).startsWith("TK-") && data instanceof JSONObject
				&& null != field((JSONObject) data, "orderId") && null != field((JSONObject) data, "payStatus");
		JSONObject status = new JSONObject();
		status.put("success", ok);
		status.put("errorCode", ok ? 0 : 1);
		JSONObject answer = new JSONObject();
		answer.put("status", status);
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/travel/employees", produces = "application/json;charset=UTF-8")
	public String employees(@RequestParam("corp") String corp) {
		JSONArray kept = EMPLOYEES.get(corp);
		return null == kept ? "[]" : kept.toJSONString();
	}

	@PostMapping(value = "/stubs/travel/orders", produces = "application/json;charset=UTF-8")
	public String order(@RequestBody String body) {
		JSONObject order = JSONObject.parseObject(body);
		ORDERS.put(order.getString("OrderID"), order.getString("OrderDetailStatus"));
		return "{\"Success\":true}";
	}

	@PostMapping(value = "/stubs/travel/order/search", produces = "application/json;charset=UTF-8")
	public String search(@RequestBody String body) {
		JSONObject request = JSONObject.parseObject(body);
		JSONObject auth = null;
		for (String key : request.keySet())
			if ("auth".equalsIgnoreCase(key))
				auth = request.getJSONObject(key);
		String ticket = null;
		for (String key : null == auth ? new java.util.HashSet<String>() : auth.keySet())
			if ("ticket".equalsIgnoreCase(key))
				ticket = auth.getString(key);
		String orderId = null;
		for (String key : request.keySet())
			if ("orderid".equalsIgnoreCase(key))
				orderId = request.getString(key);
		JSONObject answer = new JSONObject();
		JSONObject status = new JSONObject();
		boolean ok = null != ticket && ticket.startsWith("TK-");
		status.put("Success", ok);
		answer.put("ResponseStatus", status);
		JSONArray itineraries = new JSONArray();
		if (ok && null != orderId && ORDERS.containsKey(orderId)) {
			JSONObject hotel = new JSONObject();
			hotel.put("OrderDetailStatus", ORDERS.get(orderId));
			JSONObject itinerary = new JSONObject();
			JSONArray hotels = new JSONArray();
			hotels.add(hotel);
			itinerary.put("HotelOrderInfoList", hotels);
			itineraries.add(itinerary);
		}
		answer.put("ItineraryList", itineraries);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/travel/ticket", produces = "application/json;charset=UTF-8")
	public String ticket(@RequestBody String body) {
		JSONObject request = JSONObject.parseObject(body);
		JSONObject answer = new JSONObject();
		String appKey = request.getString("appKey");
		String appSecurity = request.getString("appSecurity");
		boolean ok = appKey != null && !appKey.isEmpty() && appSecurity != null && !appSecurity.isEmpty();
		JSONObject status = new JSONObject();
		status.put("Success", ok);
		answer.put("Status", status);
		if (ok) {
			String ticket = "TK-" + appKey + "-" + Integer.toHexString(appSecurity.hashCode());
			answer.put("Ticket", ticket);
			answer.put("Token", ticket);
		}
		return answer.toJSONString();
	}
}
