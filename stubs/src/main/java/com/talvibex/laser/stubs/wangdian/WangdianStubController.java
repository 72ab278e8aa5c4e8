// Stands in for the Wangdian ERP open api (openapi2) that 006_wangdian's WdtClient reaches (POST <url><method>.php,
// form fields with sid, appkey, timestamp, sign; answers JSON with "code", 0 for success); served by the program
// under /stubs/wangdian/.
package com.talvibex.laser.stubs.wangdian;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small Wangdian ERP. Every call needs sid, appkey, timestamp and sign (else code 1040).
 * trade_push.php keeps each trade of trade_list (JSON array) under the seller, shop_no (required, else
 * code 100) and its tid, and answers how many were new and how many changed; trade_query.php answers
 * the kept trades of shop_no whose tid is src_tid, with the status last pushed. A kept trade the ERP's
 * user ships (erp/ship: its logistics type, name and number, the lines shipped in oids, none for all) is
 * a stock-out (stockout_order_query_trade.php, status 95, by ship time between start_time and end_time)
 * and a logistics record to sync (logistics_sync_query.php) until logistics_sync_ack.php acknowledges
 * its rec_id with status 0. sales_refund_push.php keeps each refund of api_refund_list (tid and
 * refund_no required) at process status 10 until the ERP's user sets another (erp/refund: 90 done, 40
 * refused); refund_query.php answers the kept refunds changed between start_time and end_time.
 * Other methods: code 1000.
 */
@RestController
public class WangdianStubController {

	/** sid-shop_no-tid -> trade as pushed */
	private static final Map<String, JSONObject> TRADES = new ConcurrentHashMap<String, JSONObject>();

	/** rec_id -> a shipped trade's logistics record (with its sid, shop_no, ship time, acked) */
	private static final Map<String, JSONObject> SHIPPED = new ConcurrentHashMap<String, JSONObject>();

	/** sid-shop_no-refund_no -> refund as pushed, with its process_status and last change time */
	private static final Map<String, JSONObject> REFUNDS = new ConcurrentHashMap<String, JSONObject>();

	private static final AtomicLong REC_ID = new AtomicLong();

	@PostMapping(value = "/stubs/wangdian/{method:.+}", produces = "application/json;charset=UTF-8")
	public String call(@PathVariable("method") String method, @RequestParam Map<String, String> form) {
		for (String k : new String[] { "sid", "appkey", "timestamp", "sign" }) {
			if (blank(form.get(k)))
				return answer(1040, k + " is missing", null);
		}
		String shop = form.get("shop_no");
		if ("trade_push.php".equals(method)) {
			if (blank(shop))
				return answer(100, "shop_no is missing", null);
			JSONArray trades = JSONArray.parseArray(form.get("trade_list"));
			if (null == trades || trades.isEmpty())
				return answer(100, "trade_list is empty", null);
			int added = 0;
			int changed = 0;
			for (int i = 0; i < trades.size(); i++) {
				JSONObject trade = trades.getJSONObject(i);
				if (null == TRADES.put(form.get("sid") + "-" + shop + "-" + trade.getString("tid"), trade))
					added++;
				else
					changed++;
			}
			JSONObject out = new JSONObject();
			out.put("new_count", added);
			out.put("chg_count", changed);
			return answer(0, "", out);
		}
		if ("trade_query.php".equals(method)) {
			JSONArray found = new JSONArray();
			JSONObject trade = TRADES.get(form.get("sid") + "-" + shop + "-" + form.get("src_tid"));
			if (null != trade) {
				JSONObject t = new JSONObject();
				t.put("src_tid", trade.getString("tid"));
				t.put("trade_status", trade.get("trade_status"));
				t.put("paid", trade.get("paid"));
				t.put("order_count", trade.getJSONArray("order_list").size());
				found.add(t);
			}
			JSONObject out = new JSONObject();
			out.put("total_count", found.size());
			out.put("trades", found);
			return answer(0, "", out);
		}
		if ("stockout_order_query_trade.php".equals(method) || "logistics_sync_query.php".equals(method)) {
			boolean stockout = "stockout_order_query_trade.php".equals(method);
			JSONArray found = new JSONArray();
			for (JSONObject rec : SHIPPED.values()) {
				if (!rec.getString("sid").equals(form.get("sid")) || (!blank(shop) && !shop.equals(rec.getString("shop_no"))))
					continue;
				JSONObject r = new JSONObject();
				r.put("logistics_type", rec.get("logistics_type"));
				r.put("logistics_name", rec.get("logistics_name"));
				r.put("logistics_no", rec.get("logistics_no"));
				r.put("shop_no", rec.get("shop_no"));
				if (stockout) {
					if (!within(rec.getString("consign_time"), form))
						continue;
					r.put("src_tids", rec.get("tid"));
					r.put("trade_status", 95);
					r.put("consign_time", rec.get("consign_time"));
				} else {
					if (rec.getBooleanValue("acked"))
						continue;
					r.put("rec_id", rec.get("rec_id"));
					r.put("tid", rec.get("tid"));
					r.put("oids", rec.get("oids"));
					r.put("sync_status", 0);
				}
				found.add(r);
			}
			JSONObject out = new JSONObject();
			out.put("total_count", found.size());
			out.put(stockout ? "stockout_list" : "trades", found);
			return answer(0, "", out);
		}
		if ("logistics_sync_ack.php".equals(method)) {
			JSONArray acks = JSONArray.parseArray(form.get("logistics_list"));
			if (null == acks || acks.isEmpty())
				return answer(100, "logistics_list is empty", null);
			JSONArray errors = new JSONArray();
			for (int i = 0; i < acks.size(); i++) {
				JSONObject ack = acks.getJSONObject(i);
				JSONObject rec = SHIPPED.get(ack.getString("rec_id"));
				if (null == rec || !rec.getString("sid").equals(form.get("sid"))) {
					JSONObject e = new JSONObject();
					e.put("rec_id", ack.get("rec_id"));
					e.put("error", "no such record");
					errors.add(e);
				} else if (0 == ack.getIntValue("status"))
					rec.put("acked", true);
			}
			JSONObject out = new JSONObject();
			out.put("errors", errors);
			return answer(0, "", out);
		}
		if ("sales_refund_push.php".equals(method)) {
			JSONArray refunds = JSONArray.parseArray(form.get("api_refund_list"));
			if (null == refunds || refunds.isEmpty())
				return answer(100, "api_refund_list is empty", null);
			int added = 0;
			int changed = 0;
			for (int i = 0; i < refunds.size(); i++) {
				JSONObject refund = refunds.getJSONObject(i);
				if (blank(refund.getString("tid")) || blank(refund.getString("refund_no")) || blank(refund.getString("shop_no")))
					return answer(100, "tid, refund_no and shop_no are required", null);
				String key = form.get("sid") + "-" + refund.getString("shop_no") + "-" + refund.getString("refund_no");
				JSONObject kept = REFUNDS.get(key);
				refund.put("process_status", null == kept ? 10 : kept.get("process_status"));
				refund.put("modified", now());
				if (null == REFUNDS.put(key, refund))
					added++;
				else
					changed++;
			}
			JSONObject out = new JSONObject();
			out.put("new_count", added);
			out.put("chg_count", changed);
			return answer(0, "", out);
		}
		if ("refund_query.php".equals(method)) {
			JSONArray found = new JSONArray();
			for (Map.Entry<String, JSONObject> e : REFUNDS.entrySet()) {
				JSONObject refund = e.getValue();
				if (!e.getKey().startsWith(form.get("sid") + "-") || (!blank(shop) && !shop.equals(refund.getString("shop_no")))
						|| !within(refund.getString("modified"), form))
					continue;
				JSONObject r = new JSONObject();
				r.put("src_no", refund.get("refund_no"));
				r.put("tid", refund.get("tid"));
				r.put("type", refund.get("type"));
				r.put("refund_amount", refund.get("refund_fee"));
				r.put("process_status", refund.get("process_status"));
				found.add(r);
			}
			JSONObject out = new JSONObject();
			out.put("total_count", found.size());
			out.put("refunds", found);
			return answer(0, "", out);
		}
		return answer(1000, "method " + method + " is not served", null);
	}

	/**
	 * The ERP's user ships a kept trade (sid, shop_no, tid): logistics_type, logistics_name,
	 * logistics_no, oids (the lines shipped, comma separated; empty for all); answers its rec_id.
	 */
	@PostMapping(value = "/stubs/wangdian/erp/ship", produces = "application/json;charset=UTF-8")
	public String ship(@RequestParam Map<String, String> form) {
		String sid = form.get("sid");
		String shop = form.get("shop_no");
		if (null == TRADES.get(sid + "-" + shop + "-" + form.get("tid")))
			return answer(100, "no such trade", null);
		if (blank(form.get("logistics_no")) || blank(form.get("logistics_type")))
			return answer(100, "logistics_no and logistics_type are required", null);
		JSONObject rec = new JSONObject();
		rec.putAll(form);
		rec.put("oids", null == form.get("oids") ? "" : form.get("oids"));
		rec.put("rec_id", String.valueOf(REC_ID.incrementAndGet()));
		rec.put("consign_time", now());
		rec.put("acked", false);
		SHIPPED.put(rec.getString("rec_id"), rec);
		JSONObject out = new JSONObject();
		out.put("rec_id", rec.get("rec_id"));
		return answer(0, "", out);
	}

	/** The ERP's user handles a kept refund (sid, shop_no, refund_no): its new process_status. */
	@PostMapping(value = "/stubs/wangdian/erp/refund", produces = "application/json;charset=UTF-8")
	public String refund(@RequestParam Map<String, String> form) {
		JSONObject refund = REFUNDS.get(form.get("sid") + "-" + form.get("shop_no") + "-" + form.get("refund_no"));
		if (null == refund)
			return answer(100, "no such refund", null);
		refund.put("process_status", Integer.valueOf(form.get("process_status")));
		refund.put("modified", now());
		return answer(0, "", null);
	}

	/** kept time within the form's start_time and end_time (either may be missing) */
	private static boolean within(String time, Map<String, String> form) {
		String start = form.get("start_time");
		String end = form.get("end_time");
		return (blank(start) || time.compareTo(start) >= 0) && (blank(end) || time.compareTo(end) <= 0);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static boolean blank(String s) {
		return null == s || s.trim().isEmpty();
	}

	private static String answer(int code, String message, JSONObject more) {
		JSONObject out = null == more ? new JSONObject() : more;
		out.put("code", code);
		out.put("message", message);
		return out.toJSONString();
	}
}
