// Stands in for the warehouse system 096_oms's DmContractServicelmpl and DmSendrefundServicelmpl post
// to (the tenant settings zsSendgoodsUrl, zsSendrefundUrl, dmSendrefundCancelUrl); served by the
// program under /stubs/oms/.
package com.talvibex.laser.stubs.oms;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small warehouse system: sale takes {"saleRequest":{"data":{gatewayPin, sellerSalesNo, saleItemDtos
 * ...}}}, saleReturn the same with sellerSalesReturnNo and salesNo (a sale it was sent), saleCancel
 * {"saleCancelRequest":{"gatewayPin", "data":{sellerSalesNo ...}}} of a sale it keeps. Answers
 * {"success":true} and keeps the order (a cancelled sale is marked so), {"success":false,"message":...}
 * for a missing gatewayPin, no lines, or an unknown or already cancelled sale. /stubs/oms/orders lists
 * what it keeps.
 */
@RestController
public class OmsStubController {

	private static final Map<String, JSONObject> ORDERS = new LinkedHashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/oms/sale", produces = "application/json;charset=UTF-8")
	public String sale(@RequestBody(required = false) String body) {
		JSONObject data = data(body, "saleRequest");
		String refused = check(data, "sellerSalesNo");
		if (null != refused)
			return answer(false, refused);
		synchronized (ORDERS) {
			if (ORDERS.containsKey(data.getString("sellerSalesNo")))
				return answer(false, "sale exists");
			ORDERS.put(data.getString("sellerSalesNo"), data);
		}
		return answer(true, null);
	}

	@PostMapping(value = "/stubs/oms/saleReturn", produces = "application/json;charset=UTF-8")
	public String saleReturn(@RequestBody(required = false) String body) {
		JSONObject data = data(body, "saleRequest");
		String refused = check(data, "sellerSalesReturnNo");
		if (null != refused)
			return answer(false, refused);
		synchronized (ORDERS) {
			if (!ORDERS.containsKey(data.getString("salesNo")))
				return answer(false, "unknown sale");
			ORDERS.put(data.getString("sellerSalesReturnNo"), data);
		}
		return answer(true, null);
	}

	@PostMapping(value = "/stubs/oms/saleCancel", produces = "application/json;charset=UTF-8")
	public String saleCancel(@RequestBody(required = false) String body) {
		JSONObject req = null == body ? new JSONObject() : JSONObject.parseObject(body);
		JSONObject cancel = req.getJSONObject("saleCancelRequest");
		if (null == cancel || isBlank(cancel.getString("gatewayPin")) || null == cancel.getJSONObject("data"))
			return answer(false, "no gatewayPin");
		synchronized (ORDERS) {
			JSONObject sale = ORDERS.get(cancel.getJSONObject("data").getString("sellerSalesNo"));
			if (null == sale || sale.containsKey("cancelled"))
				return answer(false, "unknown sale");
			sale.put("cancelled", cancel.getJSONObject("data").getString("remark"));
		}
		return answer(true, null);
	}

	@GetMapping(value = "/stubs/oms/orders", produces = "application/json;charset=UTF-8")
	public String orders() {
		synchronized (ORDERS) {
			return JSONArray.toJSONString(ORDERS.values());
		}
	}

	private static JSONObject data(String body, String request) {
		JSONObject req = null == body ? new JSONObject() : JSONObject.parseObject(body);
		JSONObject wrap = req.getJSONObject(request);
		JSONObject data = null == wrap ? null : wrap.getJSONObject("data");
		return null == data ? new JSONObject() : data;
	}

	private static String check(JSONObject data, String billNo) {
		if (isBlank(data.getString("gatewayPin")))
			return "no gatewayPin";
		if (isBlank(data.getString(billNo)))
			return "no " + billNo;
		JSONArray lines = data.getJSONArray("saleItemDtos");
		if (null == lines || lines.isEmpty())
			return "no saleItemDtos";
		return null;
	}

	private static boolean isBlank(String s) {
		return null == s || s.trim().isEmpty();
	}

	private static String answer(boolean success, String message) {
		JSONObject a = new JSONObject();
		a.put("success", success);
		if (null != message)
			a.put("message", message);
		return a.toJSONString();
	}
}
