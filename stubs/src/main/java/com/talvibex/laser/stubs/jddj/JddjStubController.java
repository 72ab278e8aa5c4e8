// Stands in for the delivery platform's settlement api (djapi/settle/getSettleOrderList) that
// 087_service's WithdrawalServicleImpl.getJddjWithdrawal posts to, and for its order query
// (djapi/order/es/query) that 261_jd's order service (channel jddj) pulls orders with, and for the store api its store
// service calls (djapi/store/updateStoreInfo4Open, djapi/storeapi/getStoreInfoByStationNo), and for the order operations
// its order service sends (djapi/ocs/<operation>) and their trace (djapi/orderTrace/query), and for the price-drop
// promotions and full-fold activities its promotion service sends (djapi/promote/<operation>, djapi/activity/<operation>),
// and for its bills (djapi/bill/list), an order's handle reports and comment, a store's notice; served under /stubs/jddj/.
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
import org.springframework.web.bind.annotation.PathVariable;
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
 * orderStartTime lies between orderStartTime_begin and orderStartTime_end (when given), of the store deliveryStationNo
 * (when given), as its message {jd_param_json: {billId, memberCode, tenantCode}, orderId}; none gives totalCount "0".
 * POST /stubs/jddj/djapi/orderReport/query and djapi/orderComment/query (jd_param_json orderId) answer data {code:"0",
 * result: the order's handleReports, or its comment with its orderId} of the order put, or {code:"-1"} for an order never
 * put. POST /stubs/jddj/djapi/store/updateStoreNotice (jd_param_json stationNo, storeNotice, operator) keeps the notice
 * and its operator on the store kept under stationNo (GET /stubs/jddj/store?outSystemId=); without stationNo, code "-1".
 * POST /stubs/jddj/djapi/ocs/orderAcceptOperate (signed form, jd_param_json orderId, isAgreed, operator)
 * keeps the shop's answer on the order put (orderAccepted, acceptOperator) and answers data
 * {code:"0"}; an order never put gives data {code:"-1"}.
 * POST /stubs/jddj/djapi/store/updateStoreInfo4Open (signed form, jd_param_json the store's fields, outSystemId among
 * them) keeps the fields with the form's token under outSystemId and answers code "0"; without outSystemId, code "-1".
 * POST /stubs/jddj/djapi/storeapi/getStoreInfoByStationNo (signed form, jd_param_json StoreNo) answers the store kept
 * under that number as data {code:"0",result:{stationName,coordinateAddress,coordinate,phone,yn:"0"}}; an unknown
 * store gives code "-1". GET /stubs/jddj/store?outSystemId= answers what was kept.
 * POST /stubs/jddj/djapi/ocs/{operation} (signed form, jd_param_json orderId and the operation's fields: print, pick code,
 * tips, delivery, ...) adds {operation, its fields} to the operations of the order put and answers data {code:"0"}; an
 * order never put gives data {code:"-1"}. POST /stubs/jddj/djapi/orderTrace/query (jd_param_json orderId) answers data
 * {code:"0",result:[the order's operations in order]}, or {code:"-1"} for an order never put.
 * Price-drop promotions, by jd_param_json outInfoId (answers data {errorCode, errorInfos, error, data}, errorCode "0"
 * done, "1" refused with its reason): POST /stubs/jddj/djapi/promote/addPromotionInfos keeps a new promotion (one kept
 * already is refused); addPromotionRules keeps its limits; addPromotionSku keeps its skus, each with a promotionPrice of 0
 * or less left out and listed in data as {outSkuId, failReason}; addGiftSkus does so too and keeps its giftSkus (one
 * without outSkuId or giftCount left out), answering data {failSkus, failGiftSkus}; cancelPromotionSku drops its cancelSkus; confirmPromotion
 * marks it confirmed; cancelPromotion drops it; these refuse a promotion not kept.
 * Full-fold activities, by jd_param_json outActivityId (else traceId; answers data {errorCode, errorInfos, error, data},
 * errorCode "10000" done, "1" refused): POST /stubs/jddj/djapi/activity/createActivity keeps a new one (type, lowMoney,
 * lowerLimitCount) and answers data {activityId, outActivityId}; addStations keeps its activityStationList; setSkus its
 * activityOutSkuList; deleteSkus drops its activityOutSkuNoList; audit keeps auditStatus (2, cancelled, drops it); these
 * refuse an activity not kept. GET /stubs/jddj/activity?outActivityId= answers what is kept.
 * POST /stubs/jddj/djapi/bill/list (jd_param_json orderIds) answers data {content:{billList:{result:[a bill per order put
 * of those ids: originalAmount orderTotalMoney, subsidy orderDiscountMoney, storeSubsidy venderDiscountMoney (0 when not
 * put), commission 5% of orderTotalMoney]}, currentDueAmount: the sum of originalAmount - storeSubsidy - commission}}. GET /stubs/jddj/promotion?outInfoId= answers what is kept.
 */
@RestController
public class JddjStubController {

	private static final List<JSONObject> SETTLEMENTS = new ArrayList<JSONObject>();

	private static final List<JSONObject> ORDERS = new ArrayList<JSONObject>();

	private static final Map<String, JSONObject> STORES = new HashMap<String, JSONObject>();

	private static final Map<String, JSONObject> PROMOTIONS = new HashMap<String, JSONObject>();

	private static final Map<String, JSONObject> ACTIVITIES = new HashMap<String, JSONObject>();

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
		String station = null == p ? null : p.getString("deliveryStationNo");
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
				if ((null != begin && (null == start || start.compareTo(begin) < 0)) || (null != end && (null == start || start.compareTo(end) > 0))
						|| (null != station && !station.equals(o.getString("deliveryStationNo")))) {
					continue;
				}
				JSONObject message = new JSONObject(true);
				message.put("billId", o.getString("orderId"));
				message.put("memberCode", o.getString("memberCode"));
				message.put("tenantCode", o.getString("tenantCode"));
				JSONObject m = new JSONObject();
				m.put("jd_param_json", message.toJSONString());
				m.put("orderId", o.getString("orderId"));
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

	@PostMapping(value = "/stubs/jddj/djapi/ocs/{operation}", produces = "application/json;charset=UTF-8")
	public String operateOrder(@PathVariable("operation") String operation, @RequestParam Map<String, String> form) {
		return orderOperations(operation, form);
	}

	@PostMapping(value = "/stubs/jddj/djapi/orderTrace/query", produces = "application/json;charset=UTF-8")
	public String orderTrace(@RequestParam Map<String, String> form) {
		return orderOperations(null, form);
	}

	/** adds the operation (when given) to the order's operations; data code 0 with the operations, or -1 for an unknown order */
	private String orderOperations(String operation, Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		JSONObject data = new JSONObject(true);
		data.put("code", "-1");
		data.put("msg", "order not found");
		synchronized (ORDERS) {
			for (JSONObject o : ORDERS) {
				if (null != p && o.getString("orderId").equals(p.getString("orderId"))) {
					JSONArray operations = null == o.getJSONArray("operations") ? new JSONArray() : o.getJSONArray("operations");
					if (null != operation) {
						JSONObject done = new JSONObject(true);
						done.put("operation", operation);
						done.putAll(p);
						operations.add(done);
						o.put("operations", operations);
					}
					data.put("code", "0");
					data.put("msg", "success");
					data.put("result", operations);
				}
			}
		}
		JSONObject a = new JSONObject(true);
		a.put("code", "0");
		a.put("msg", "success");
		a.put("data", data.toJSONString());
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/jddj/djapi/orderReport/query", produces = "application/json;charset=UTF-8")
	public String orderReports(@RequestParam Map<String, String> form) {
		return orderField("handleReports", form);
	}

	@PostMapping(value = "/stubs/jddj/djapi/orderComment/query", produces = "application/json;charset=UTF-8")
	public String orderComment(@RequestParam Map<String, String> form) {
		return orderField("comment", form);
	}

	/** data code 0 with the put order's field (a comment with the order's id), or -1 for an unknown order */
	private String orderField(String field, Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		JSONObject data = new JSONObject(true);
		data.put("code", "-1");
		data.put("msg", "order not found");
		synchronized (ORDERS) {
			for (JSONObject o : ORDERS) {
				if (null != p && o.getString("orderId").equals(p.getString("orderId"))) {
					Object value = o.get(field);
					if (value instanceof JSONObject) {
						value = new JSONObject((JSONObject) value);
						((JSONObject) value).put("orderId", o.getString("orderId"));
					}
					data.put("code", "0");
					data.put("msg", "success");
					data.put("result", value);
				}
			}
		}
		JSONObject a = new JSONObject(true);
		a.put("code", "0");
		a.put("msg", "success");
		a.put("data", data.toJSONString());
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/jddj/djapi/promote/{operation}", produces = "application/json;charset=UTF-8")
	public String promote(@PathVariable("operation") String operation, @RequestParam Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		String id = null == p ? null : p.getString("outInfoId");
		JSONArray failed = new JSONArray(), failedGifts = new JSONArray();
		String refused = null;
		synchronized (PROMOTIONS) {
			JSONObject kept = PROMOTIONS.get(id);
			if ("addPromotionInfos".equals(operation)) {
				if (null != kept || null == id) {
					refused = "outInfoId " + id + " is kept already";
				} else {
					p.put("skus", new JSONArray());
					PROMOTIONS.put(id, p);
				}
			} else if (null == kept) {
				refused = "no promotion " + id;
			} else if ("addPromotionRules".equals(operation)) {
				for (String f : new String[] { "limitDevice", "limitPin", "limitCount", "limitDaily" }) {
					kept.put(f, p.get(f));
				}
			} else if ("addPromotionSku".equals(operation) || "addGiftSkus".equals(operation)) {
				for (Object o : null == p.getJSONArray("giftSkus") ? new JSONArray() : p.getJSONArray("giftSkus")) {
					JSONObject gift = (JSONObject) o;
					if (null == gift.getString("outSkuId") || gift.getIntValue("giftCount") <= 0) {
						failedGifts.add(gift);
					} else {
						kept.put("giftSkus", null == kept.getJSONArray("giftSkus") ? new JSONArray() : kept.getJSONArray("giftSkus"));
						kept.getJSONArray("giftSkus").add(gift);
					}
				}
				for (Object o : null == p.getJSONArray("skus") ? new JSONArray() : p.getJSONArray("skus")) {
					JSONObject sku = (JSONObject) o;
					if (sku.containsKey("promotionPrice") && sku.getIntValue("promotionPrice") <= 0) {
						JSONObject f = new JSONObject(true);
						f.put("outSkuId", sku.getString("outSkuId"));
						f.put("failReason", "promotionPrice must be above 0");
						failed.add(f);
					} else {
						kept.getJSONArray("skus").add(sku);
					}
				}
			} else if ("cancelPromotionSku".equals(operation)) {
				for (Object o : null == p.getJSONArray("cancelSkus") ? new JSONArray() : p.getJSONArray("cancelSkus")) {
					String sku = ((JSONObject) o).getString("outSkuId");
					kept.getJSONArray("skus").removeIf(k -> sku.equals(((JSONObject) k).getString("outSkuId")));
				}
			} else if ("confirmPromotion".equals(operation)) {
				kept.put("confirmed", true);
			} else if ("cancelPromotion".equals(operation)) {
				PROMOTIONS.remove(id);
			}
		}
		JSONObject data = new JSONObject(true);
		data.put("errorCode", null == refused ? "0" : "1");
		data.put("errorInfos", null == refused ? "success" : refused);
		if (null != refused) {
			data.put("error", refused);
		}
		if ("addGiftSkus".equals(operation)) {
			JSONObject fails = new JSONObject(true);
			fails.put("failSkus", failed);
			fails.put("failGiftSkus", failedGifts);
			data.put("data", fails);
		} else {
			data.put("data", failed);
		}
		JSONObject a = new JSONObject(true);
		a.put("code", "0");
		a.put("msg", "success");
		a.put("data", data.toJSONString());
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/jddj/djapi/bill/list", produces = "application/json;charset=UTF-8")
	public String billList(@RequestParam Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		JSONArray ids = null == p || null == p.getJSONArray("orderIds") ? new JSONArray() : p.getJSONArray("orderIds");
		JSONArray result = new JSONArray();
		long due = 0;
		synchronized (ORDERS) {
			for (JSONObject o : ORDERS) {
				if (ids.contains(o.getString("orderId"))) {
					long total = o.getLongValue("orderTotalMoney"), store = o.getLongValue("venderDiscountMoney"), commission = total * 5 / 100;
					JSONObject bill = new JSONObject(true);
					bill.put("orderId", o.getString("orderId"));
					bill.put("originalAmount", total);
					bill.put("subsidy", o.getLongValue("orderDiscountMoney"));
					bill.put("storeSubsidy", store);
					bill.put("commission", commission);
					result.add(bill);
					due += total - store - commission;
				}
			}
		}
		JSONObject list = new JSONObject();
		list.put("result", result);
		JSONObject content = new JSONObject(true);
		content.put("billList", list);
		content.put("currentDueAmount", due);
		JSONObject data = new JSONObject();
		data.put("content", content);
		JSONObject a = new JSONObject(true);
		a.put("code", "0");
		a.put("msg", "success");
		a.put("data", data.toJSONString());
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/jddj/djapi/activity/{operation}", produces = "application/json;charset=UTF-8")
	public String activity(@PathVariable("operation") String operation, @RequestParam Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		String id = null == p ? null : null != p.getString("outActivityId") ? p.getString("outActivityId") : p.getString("traceId");
		Object answer = new JSONArray();
		String refused = null;
		synchronized (ACTIVITIES) {
			JSONObject kept = ACTIVITIES.get(id);
			if ("createActivity".equals(operation)) {
				if (null != kept || null == id) {
					refused = "outActivityId " + id + " is kept already";
				} else {
					p.put("skus", new JSONArray());
					ACTIVITIES.put(id, p);
					JSONObject ids = new JSONObject(true);
					ids.put("activityId", "ACT-" + id);
					ids.put("outActivityId", id);
					answer = ids;
				}
			} else if (null == kept) {
				refused = "no activity " + id;
			} else if ("addStations".equals(operation)) {
				kept.put("activityStationList", p.get("activityStationList"));
			} else if ("setSkus".equals(operation)) {
				JSONArray skus = new JSONArray();
				for (Object o : null == p.getJSONArray("activityOutSkuList") ? new JSONArray() : p.getJSONArray("activityOutSkuList")) {
					skus.add(((JSONObject) o).getString("outSkuId"));
				}
				kept.put("skus", skus);
			} else if ("deleteSkus".equals(operation)) {
				kept.getJSONArray("skus").removeAll(null == p.getJSONArray("activityOutSkuNoList") ? new JSONArray() : p.getJSONArray("activityOutSkuNoList"));
			} else if ("audit".equals(operation)) {
				kept.put("auditStatus", p.getString("auditStatus"));
				if ("2".equals(p.getString("auditStatus"))) {
					ACTIVITIES.remove(id);
				}
			}
		}
		JSONObject data = new JSONObject(true);
		data.put("errorCode", null == refused ? "10000" : "1");
		data.put("errorInfos", null == refused ? "success" : refused);
		if (null != refused) {
			data.put("error", refused);
		}
		data.put("data", answer);
		JSONObject a = new JSONObject(true);
		a.put("code", "0");
		a.put("msg", "success");
		a.put("data", data.toJSONString());
		return a.toJSONString();
	}

	@GetMapping(value = "/stubs/jddj/activity", produces = "application/json;charset=UTF-8")
	public String keptActivity(@RequestParam("outActivityId") String outActivityId) {
		synchronized (ACTIVITIES) {
			JSONObject kept = ACTIVITIES.get(outActivityId);
			return null == kept ? "{}" : kept.toJSONString();
		}
	}

	@GetMapping(value = "/stubs/jddj/promotion", produces = "application/json;charset=UTF-8")
	public String keptPromotion(@RequestParam("outInfoId") String outInfoId) {
		synchronized (PROMOTIONS) {
			JSONObject kept = PROMOTIONS.get(outInfoId);
			return null == kept ? "{}" : kept.toJSONString();
		}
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

	@PostMapping(value = "/stubs/jddj/djapi/store/updateStoreNotice", produces = "application/json;charset=UTF-8")
	public String updateStoreNotice(@RequestParam Map<String, String> form) {
		if (!sign(form).equals(form.get("sign"))) {
			return "{\"code\":\"10013\",\"msg\":\"sign error\"}";
		}
		JSONObject p = JSONObject.parseObject(form.get("jd_param_json"));
		if (null == p || null == p.getString("stationNo")) {
			return "{\"code\":\"-1\",\"msg\":\"stationNo is required\"}";
		}
		synchronized (STORES) {
			JSONObject store = STORES.get(p.getString("stationNo"));
			if (null == store) {
				store = new JSONObject();
				STORES.put(p.getString("stationNo"), store);
			}
			store.put("storeNotice", p.getString("storeNotice"));
			store.put("noticeOperator", p.getString("operator"));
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
