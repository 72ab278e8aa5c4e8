// Stands in for the shop platform (Youzan) gateway that 304_yz's channel services call at the channel
// config's serviceUrl: goods posted as a form (answer {"data":...} or {"error":{"msg":...}}), an order
// asked for by GET (answer {"errcode":"0","errmsg":...,"data":order} or errcode 1), an order's refunds, a
// store (read by GET, opened/closed/changed by form POST), an order's delivery steps and activities
// (form POST); served under /stubs/yz.
package com.talvibex.laser.stubs.yz;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * POST /stubs/yz/goods (form) keeps the goods pushed under its app_food_code (GET /stubs/yz/kept/goods/{code}
 * shows it; a push without app_food_code answers an error). POST /stubs/yz/put/order (JSON, fBillNo) keeps
 * an order; GET /stubs/yz/order?order_id= answers the order kept under that number (none: errcode 1).
 * POST /stubs/yz/put/refund (JSON, order_id, refund_id) keeps a refund of an order; GET /stubs/yz/refund?order_id=
 * answers the order's refunds as data; GET /stubs/yz/refund/{agree|reject} (order_id, refund_id) decides a refund
 * once (its status agreed/rejected; one decided or lacking answers an error). POST /stubs/yz/put/store (JSON, app_poi_code) keeps a store; GET
 * /stubs/yz/store?app_poi_codes= answers the stores of those codes; POST /stubs/yz/store/{open|close|update}
 * (form, app_poi_code) sets the store online, offline, or takes the form's fields. GET /stubs/yz/delivery/{step}
 * (order_id) keeps the step for the order (GET /stubs/yz/kept/delivery/{order}). POST /stubs/yz/act (form)
 * keeps an activity under a new id, answered in success_msg as [id] (GET /stubs/yz/kept/act/{id}); an act_info
 * without act_name or ending before it starts is refused. POST /stubs/yz/act/{seckill|gift|second|xy} (form,
 * act_data) keeps an activity of that kind (GET /stubs/yz/kept/act/{id}); an item (app_food_code) is in one
 * activity of a kind at a time, a later one is refused for it, as is a seckill item priced 0 or less; answered
 * as each kind's reply reads: seckill success_msg [{act_id,app_food_code}] and msg {"error_list":[...]}, gift
 * success_msg [{item_id,app_food_code}], second data (the id) and msg "reason=code|...", xy data {act_id} and msg
 * [{app_food_code,error_msg}]. POST /stubs/yz/act/{kind}/delete (form, item_ids: the ids answered, comma-separated)
 * takes those items out of their activities ({"data":"ok"}); an id no activity holds answers an error and takes
 * nothing out. A call without its key answers {"error":{"msg":...}}.
 */
@RestController
public class YzStubController {

	private static final Map<String, JSONObject> GOODS = new HashMap<String, JSONObject>();

	private static final Map<String, JSONObject> ORDERS = new HashMap<String, JSONObject>();

	private static final Map<String, List<JSONObject>> REFUNDS = new HashMap<String, List<JSONObject>>();

	private static final Map<String, JSONObject> STORES = new HashMap<String, JSONObject>();

	private static final Map<String, List<String>> DELIVERIES = new HashMap<String, List<String>>();

	private static final Map<String, JSONObject> ACTS = new HashMap<String, JSONObject>();

	private static String error(String msg) {
		JSONObject a = new JSONObject();
		JSONObject error = new JSONObject();
		error.put("msg", msg);
		a.put("error", error);
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/yz/goods", produces = "application/json;charset=UTF-8")
	public String goods(@RequestParam Map<String, String> form) {
		JSONObject a = new JSONObject();
		String code = form.get("app_food_code");
		if (null == code || code.isEmpty()) {
			JSONObject error = new JSONObject();
			error.put("msg", "app_food_code is required");
			a.put("error", error);
			return a.toJSONString();
		}
		synchronized (GOODS) {
			GOODS.put(code, new JSONObject(new HashMap<String, Object>(form)));
		}
		a.put("data", "ok");
		return a.toJSONString();
	}

	@GetMapping(value = "/stubs/yz/kept/goods/{code}", produces = "application/json;charset=UTF-8")
	public String keptGoods(@PathVariable("code") String code) {
		synchronized (GOODS) {
			JSONObject g = GOODS.get(code);
			return null == g ? "{}" : g.toJSONString();
		}
	}

	@PostMapping(value = "/stubs/yz/put/order", produces = "application/json;charset=UTF-8")
	public String putOrder(@RequestBody String body) {
		JSONObject o = JSONObject.parseObject(body);
		synchronized (ORDERS) {
			ORDERS.put(o.getString("fBillNo"), o);
		}
		return "{\"errcode\":\"0\",\"errmsg\":\"ok\"}";
	}

	@GetMapping(value = "/stubs/yz/order", produces = "application/json;charset=UTF-8")
	public String order(@RequestParam(value = "order_id", required = false) String orderId) {
		JSONObject a = new JSONObject();
		JSONObject o;
		synchronized (ORDERS) {
			o = null == orderId ? null : ORDERS.get(orderId);
		}
		if (null == o) {
			a.put("errcode", "1");
			a.put("errmsg", "no order " + orderId);
			return a.toJSONString();
		}
		a.put("errcode", "0");
		a.put("errmsg", "ok");
		a.put("data", o);
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/yz/put/refund", produces = "application/json;charset=UTF-8")
	public String putRefund(@RequestBody String body) {
		JSONObject r = JSONObject.parseObject(body);
		synchronized (REFUNDS) {
			REFUNDS.computeIfAbsent(r.getString("order_id"), k -> new ArrayList<JSONObject>()).add(r);
		}
		return "{\"data\":\"ok\"}";
	}

	@GetMapping(value = "/stubs/yz/refund", produces = "application/json;charset=UTF-8")
	public String refund(@RequestParam(value = "order_id", required = false) String orderId) {
		if (null == orderId || orderId.isEmpty() || "null".equals(orderId))
			return error("order_id is required");
		JSONObject a = new JSONObject();
		synchronized (REFUNDS) {
			a.put("data", new ArrayList<JSONObject>(REFUNDS.getOrDefault(orderId, new ArrayList<JSONObject>())));
		}
		return a.toJSONString();
	}

	@GetMapping(value = "/stubs/yz/refund/{op}", produces = "application/json;charset=UTF-8")
	public String decideRefund(@PathVariable("op") String op, @RequestParam(value = "order_id", required = false) String orderId,
			@RequestParam(value = "refund_id", required = false) String refundId) {
		synchronized (REFUNDS) {
			for (JSONObject r : REFUNDS.getOrDefault(orderId, new ArrayList<JSONObject>())) {
				if (!String.valueOf(r.get("refund_id")).equals(refundId))
					continue;
				if (null != r.get("status"))
					return error("refund " + refundId + " already " + r.get("status"));
				r.put("status", "agree".equals(op) ? "agreed" : "rejected");
				return "{\"data\":\"ok\"}";
			}
		}
		return error("no refund " + refundId + " of order " + orderId);
	}

	@PostMapping(value = "/stubs/yz/put/store", produces = "application/json;charset=UTF-8")
	public String putStore(@RequestBody String body) {
		JSONObject s = JSONObject.parseObject(body);
		synchronized (STORES) {
			STORES.put(s.getString("app_poi_code"), s);
		}
		return "{\"data\":\"ok\"}";
	}

	@GetMapping(value = "/stubs/yz/store", produces = "application/json;charset=UTF-8")
	public String store(@RequestParam(value = "app_poi_codes", required = false) String codes) {
		if (null == codes || codes.isEmpty() || "null".equals(codes))
			return error("app_poi_codes is required");
		List<JSONObject> list = new ArrayList<JSONObject>();
		synchronized (STORES) {
			for (String code : codes.split(","))
				if (STORES.containsKey(code))
					list.add(STORES.get(code));
		}
		JSONObject a = new JSONObject();
		a.put("data", list);
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/yz/store/{op}", produces = "application/json;charset=UTF-8")
	public String storeOp(@PathVariable("op") String op, @RequestParam Map<String, String> form) {
		String code = form.get("app_poi_code");
		synchronized (STORES) {
			JSONObject s = null == code ? null : STORES.get(code);
			if (null == s)
				return error("no store " + code);
			if ("open".equals(op))
				s.put("is_online", 1);
			else if ("close".equals(op))
				s.put("is_online", 0);
			else if ("update".equals(op))
				s.putAll(form);
			else
				return error("no operation " + op);
		}
		return "{\"data\":\"ok\"}";
	}

	@GetMapping(value = "/stubs/yz/delivery/{step}", produces = "application/json;charset=UTF-8")
	public String delivery(@PathVariable("step") String step, @RequestParam(value = "order_id", required = false) String orderId) {
		if (null == orderId || orderId.isEmpty() || "null".equals(orderId))
			return error("order_id is required");
		synchronized (DELIVERIES) {
			DELIVERIES.computeIfAbsent(orderId, k -> new ArrayList<String>()).add(step);
		}
		return "{\"data\":\"ok\"}";
	}

	@GetMapping(value = "/stubs/yz/kept/delivery/{order}", produces = "application/json;charset=UTF-8")
	public String keptDelivery(@PathVariable("order") String orderId) {
		synchronized (DELIVERIES) {
			return JSONObject.toJSONString(DELIVERIES.getOrDefault(orderId, new ArrayList<String>()));
		}
	}

	@PostMapping(value = "/stubs/yz/act", produces = "application/json;charset=UTF-8")
	public String act(@RequestParam Map<String, String> form) {
		JSONObject info = null == form.get("act_info") ? null : JSONObject.parseObject(form.get("act_info"));
		if (null == info || null == info.getString("act_name") || info.getString("act_name").isEmpty())
			return error("act_name is required");
		if (info.getLongValue("end_time") <= info.getLongValue("start_time"))
			return error("end_time is not after start_time");
		String id;
		synchronized (ACTS) {
			id = String.valueOf(ACTS.size() + 1);
			ACTS.put(id, new JSONObject(new HashMap<String, Object>(form)));
		}
		JSONObject a = new JSONObject();
		a.put("data", "ok");
		a.put("success_msg", "[" + id + "]");
		return a.toJSONString();
	}

	@GetMapping(value = "/stubs/yz/kept/act/{id}", produces = "application/json;charset=UTF-8")
	public String keptAct(@PathVariable("id") String id) {
		synchronized (ACTS) {
			JSONObject a = ACTS.get(id);
			return null == a ? "{}" : a.toJSONString();
		}
	}

	/** the items of each kind's running activities */
	private static final Map<String, Map<String, String>> IN_ACT = new HashMap<String, Map<String, String>>();

	@PostMapping(value = "/stubs/yz/act/{kind}", produces = "application/json;charset=UTF-8")
	public String actOf(@PathVariable("kind") String kind, @RequestParam Map<String, String> form) {
		String data = form.get("act_data");
		if (null == data || data.isEmpty())
			return error("act_data is required");
		boolean list = data.trim().startsWith("[");
		com.alibaba.fastjson.JSONArray items = list ? com.alibaba.fastjson.JSON.parseArray(data)
				: JSONObject.parseObject(data).getJSONArray("second".equals(kind) ? "act_products" : "app_foods");
		List<JSONObject> done = new ArrayList<JSONObject>(), refused = new ArrayList<JSONObject>();
		String id;
		synchronized (ACTS) {
			id = String.valueOf(ACTS.size() + 1);
			Map<String, String> in = IN_ACT.computeIfAbsent(kind, k -> new HashMap<String, String>());
			for (int i = 0; null != items && i < items.size(); i++) {
				JSONObject item = items.getJSONObject(i);
				String code = item.getString("app_food_code");
				JSONObject r = new JSONObject();
				r.put("app_food_code", code);
				if (in.containsKey(code))
					r.put("error_msg", "app_food_code already in activity " + in.get(code));
				else if ("seckill".equals(kind) && item.getDoubleValue("act_price") <= 0)
					r.put("error_msg", "act_price must be above 0");
				else {
					in.put(code, id);
					r.put("gift".equals(kind) ? "item_id" : "act_id", id + "-" + code);
				}
				(r.containsKey("error_msg") ? refused : done).add(r);
			}
			if (done.isEmpty() && "seckill".equals(kind))
				return error("{\"error_list\":" + com.alibaba.fastjson.JSON.toJSONString(refused) + "}");
			if (done.isEmpty())
				return error(refused.isEmpty() ? "no item" : refused.get(0).getString("error_msg") + "=" + refused.get(0).getString("app_food_code"));
			ACTS.put(id, new JSONObject(new HashMap<String, Object>(form)));
		}
		JSONObject a = new JSONObject();
		if ("seckill".equals(kind) || "gift".equals(kind)) {
			a.put("data", "ok");
			a.put("success_msg", com.alibaba.fastjson.JSON.toJSONString(done));
			if (!refused.isEmpty())
				a.put("msg", "seckill".equals(kind) ? "{\"error_list\":" + com.alibaba.fastjson.JSON.toJSONString(refused) + "}"
						: com.alibaba.fastjson.JSON.toJSONString(refused));
		} else if ("second".equals(kind)) {
			StringBuilder msg = new StringBuilder("ok");
			for (JSONObject r : refused)
				msg.append("|").append(r.getString("error_msg")).append("=").append(r.getString("app_food_code"));
			a.put("data", id);
			a.put("msg", msg.toString());
		} else {
			JSONObject d = new JSONObject();
			d.put("act_id", id);
			a.put("data", d);
			if (!refused.isEmpty())
				a.put("msg", com.alibaba.fastjson.JSON.toJSONString(refused));
		}
		return a.toJSONString();
	}

	@PostMapping(value = "/stubs/yz/act/{kind}/delete", produces = "application/json;charset=UTF-8")
	public String deleteItems(@PathVariable("kind") String kind, @RequestParam Map<String, String> form) {
		if (null == form.get("item_ids") || form.get("item_ids").isEmpty())
			return error("item_ids is required");
		synchronized (ACTS) {
			Map<String, String> in = IN_ACT.computeIfAbsent(kind, k -> new HashMap<String, String>());
			String[] ids = form.get("item_ids").split(",");
			for (String id : ids) {
				int dash = id.indexOf('-');
				if (dash < 0 || !id.substring(0, dash).equals(in.get(id.substring(dash + 1))))
					return error("item_id " + id + " is in no activity");
			}
			for (String id : ids)
				in.remove(id.substring(id.indexOf('-') + 1));
		}
		return "{\"data\":\"ok\"}";
	}
}
