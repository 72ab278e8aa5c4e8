// Stands in for the delivery platform's settlement api (djapi/settle/getSettleOrderList) that
// 087_service's WithdrawalServicleImpl.getJddjWithdrawal posts to, and for its order query
// (djapi/order/es/query) that 261_jd's order service (channel jddj) pulls orders with, and for the store api its store
// service calls (djapi/store/updateStoreInfo4Open, djapi/storeapi/getStoreInfoByStationNo); served under /stubs/jddj/.
package com.talvibex.laser.stubs.jddj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small settlement api: settlements are put with POST /stubs/jddj/settle/put (JSON
 * settleOrderId, settleMoney, stationId, orgName, accountTimeStart and accountTimeEnd in epoch
 * seconds, finishDay yyyyMMdd). POST /stubs/jddj/djapi/settle/getSettleOrderList takes the form
 * (app_key, token, timestamp, v, format, jd_param_json, sign = upper MD5(secret + the fields by
 * name + secret), secret: the setting jddj.stub.app-secret) and answers
 * {"code":"0","data":"{content:{settleOrderList:{result:[...]}}}"} with the page (pageNum from 1,
 * pageSize) of the settlements of the day finishTimeStart; a wrong sign gives code "10013".
 * Orders are put with POST /stubs/jddj/order/put (JSON: the order's fields, orderId among them, and
 * the tenantCode and memberCode of the shop it is for). POST /stubs/jddj/djapi/order/es/query takes the
 * same signed form: with orderId in jd_param_json it answers that order ({"code":"0","data":"{code:0,
 * result:{totalCount,resultList:[order]}}"}, data and result JSON texts); without, each order put whose
 * orderStartTime lies between orderStartTime_begin and orderStartTime_end (when given) as its message
 * {jd_param_json: {billId, memberCode, tenantCode}}; none gives totalCount "0".
 * POST /stubs/jddj/djapi/ocs/orderAcceptOperate (signed form, jd_param_json orderId, isAgreed, operator)
 * keeps the shop's answer on the order put (orderAccepted, acceptOperator) and answers data
 * {code:"0"}; an order never put gives data {code:"-1"}.
 * POST /stubs/jddj/djapi/store/updateStoreInfo4Open (signed form, jd_param_json the store's fields, outSystemId among
 * them) keeps the fields with the form's token under outSystemId and answers code "0"; without outSystemId, code "-1".
 * POST /stubs/jddj/djapi/storeapi/getStoreInfoByStationNo (signed form, jd_param_json StoreNo) answers the store kept
 * under that number as data {code:"0",result:{stationName,coordinateAddress,coordinate,phone,yn:"0"}}; an unknown
 * store gives code "-1". GET /stubs/jddj/store?outSystemId= answers what was kept.
 */
@RestController
public class JddjStubController {

	private static final List<JSONObject> SETTLEMENTS = new ArrayList<JSONObject>();

	private static final List<JSONObject> ORDERS = new ArrayList<JSONObject>();

	private static final Map<String, JSONObject> STORES = new HashMap<String, JSONObject>();

	@Value("${jddj.stub.app-secret:}")
	private String secret;

	@PostMapping(value = "/stubs/jddj/settle/put", produces = "application/json;charset=UTF-8")
	public String put(@RequestBody(required = false) String body) {
		JSONObject s = null == body ? new JSONObject() : JSONObject.parseObject(body);
		for (String f : new String[] { "settleOrderId", "settleMoney", "stationId", "orgName", "accountTimeStart", "accountTimeEnd", "finishDay" }) {
			if (null == s.get(f)) {
				return "{\"code\":\"400\",\"msg\":\"" + f + " is empty\"}";
			}
		}
		synchronized (SETTLEMENTS) {
			SETTLEMENTS.add(s);
		}
		return "{\"code\":\"0\"}";
	}

	@PostMapping(value = "/stubs/jddj/djapi/settle/getSettleOrderList", produces = "application/json;charset=UTF-8")
	public String getSettleOrderList(@RequestParam Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		String day = p.getString("finishTimeStart");
		int pageNum = Math.max(1, p.getIntValue("pageNum"));
		int pageSize = Math.max(1, p.getIntValue("pageSize"));
		List<JSONObject> ofDay = new ArrayList<JSONObject>();
		synchronized (SETTLEMENTS) {
			for (JSONObject s : SETTLEMENTS) {
				if (s.getString("finishDay").equals(day)) {
					ofDay.add(s);
				}
			}
		}
		JSONArray result = new JSONArray();
		for (int i = (pageNum - 1) * pageSize; i < ofDay.size() && i < pageNum * pageSize; i++) {
			result.add(ofDay.get(i));
		}
		JSONObject list = new JSONObject();
		list.put("result", result);
		JSONObject content = new JSONObject();
		content.put("settleOrderList", list);
		JSONObject data = new JSONObject();
		data.put("content", content);
		JSONObject a = new JSONObject();
		a.put("code", "0");
		a.put("msg", "success");
		a.put("data", data.toJSONString());
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/jddj/order/put", produces = "application/json;charset=UTF-8")
	public String putOrder(@RequestBody String body) {
		JSONObject o = JSONObject.parseObject(body);
		if (null == o.get("orderId")) {
			return "{\"code\":\"400\",\"msg\":\"orderId is empty\"}";
		}
		synchronized (ORDERS) {
			ORDERS.add(o);
		}
		return "{\"code\":\"0\"}";
	}

	@PostMapping(value = "/stubs/jddj/djapi/order/es/query", produces = "application/json;charset=UTF-8")
	public String queryOrder(@RequestParam Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		String orderId = null == p ? null : p.getString("orderId");
		String begin = null == p ? null : p.getString("orderStartTime_begin");
		String end = null == p ? null : p.getString("orderStartTime_end");
		JSONArray list = new JSONArray();
		synchronized (ORDERS) {
			for (JSONObject o : ORDERS) {
				if (null != orderId) {
					if (orderId.equals(o.getString("orderId"))) {
						list.add(o);
					}
					continue;
				}
				String start = o.getString("orderStartTime");
				if ((null != begin && (null == start || start.compareTo(begin) < 0)) || (null != end && (null == start || start.compareTo(end) > 0))) {
					continue;
				}
				JSONObject message = new JSONObject(true);
				message.put("billId", o.getString("orderId"));
				message.put("memberCode", o.getString("memberCode"));
				message.put("tenantCode", o.getString("tenantCode"));
				JSONObject m = new JSONObject();
				m.put("jd_param_json", message.toJSONString());
				list.add(m);
			}
		}
		JSONObject result = new JSONObject(true);
		result.put("totalCount", String.valueOf(list.size()));
		result.put("resultList", list);
		JSONObject data = new JSONObject(true);
		data.put("code", "0");
		data.put("msg", "success");
		data.put("result", result.toJSONString());
		JSONObject a = new JSONObject(true);
		a.put("code", "0");
		a.put("msg", "success");
		a.put("data", data.toJSONString());
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/jddj/djapi/ocs/orderAcceptOperate", produces = "application/json;charset=UTF-8")
	public String acceptOrder(@RequestParam Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		JSONObject data = new JSONObject(true);
		data.put("code", "-1");
		data.put("msg", "order not found");
		synchronized (ORDERS) {
			for (JSONObject o : ORDERS) {
				if (o.getString("orderId").equals(p.getString("orderId"))) {
					o.put("orderAccepted", p.getBoolean("isAgreed"));
					o.put("acceptOperator", p.getString("operator"));
					data.put("code", "0");
					data.put("msg", "success");
				}
			}
		}
		JSONObject a = new JSONObject(true);
		a.put("code", "0");
		a.put("msg", "success");
		a.put("data", data.toJSONString());
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/jddj/djapi/store/updateStoreInfo4Open", produces = "application/json;charset=UTF-8")
	public String updateStore(@RequestParam Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		if (null == p || null == p.getString("outSystemId")) {
			return "{\"code\":\"-1\",\"msg\":\"outSystemId is required\"}";
		}
		p.put("token", form.get("token"));
		synchronized (STORES) {
			STORES.put(p.getString("outSystemId"), p);
		}
		return "{\"code\":\"0\",\"msg\":\"success\",\"data\":\"{\\\"code\\\":\\\"0\\\"}\"}";
	}

	@PostMapping(value = "/stubs/jddj/djapi/storeapi/getStoreInfoByStationNo", produces = "application/json;charset=UTF-8")
	public String getStore(@RequestParam Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		JSONObject store;
		synchronized (STORES) {
			store = null == p ? null : STORES.get(p.getString("StoreNo"));
		}
		if (null == store) {
			return "{\"code\":\"-1\",\"msg\":\"no store\"}";
		}
		JSONObject result = new JSONObject(true);
		result.put("stationName", store.getString("stationName"));
		result.put("coordinateAddress", store.getString("stationAddress"));
		result.put("coordinate", store.getString("coordinate"));
		result.put("phone", store.getString("mobile"));
		result.put("yn", "0");
		JSONObject data = new JSONObject(true);
		data.put("code", "0");
		data.put("result", result);
		JSONObject a = new JSONObject(true);
		a.put("code", "0");
		a.put("msg", "success");
		a.put("data", data.toJSONString());
		return a.toJSONString();
	}

	@GetMapping(value = "/stubs/jddj/store", produces = "application/json;charset=UTF-8")
	public String keptStore(@RequestParam("outSystemId") String outSystemId) {
		synchronized (STORES) {
			JSONObject store = STORES.get(outSystemId);
			return null == store ? "{}" : store.toJSONString();
		}
	}

	private String sign(Map<String, String> form) {
		StringBuilder text = new StringBuilder(secret);
		for (Map.Entry<String, String> e : new TreeMap<String, String>(form).entrySet()) {
			if (!"sign".equals(e.getKey())) {
				text.append(e.getKey()).append(e.getValue());
			}
		}
		text.append(secret);
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : d) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString().toUpperCase();
		} catch (Exception e) {
			return "";
		}
	}
}
