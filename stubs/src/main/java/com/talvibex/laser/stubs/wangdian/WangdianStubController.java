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
 * Goods: goods_push.php keeps each goods of goods_list (goods_no required) with its spec_list, as does the
 * ERP's user (erp/goods: goods_no, goods_name, brand_name, class_id, class_name, spec_list ...);
 * goods_query.php answers the seller's goods changed between start_time and end_time (or those of
 * goods_no / spec_no), each field the seller did not give as ""; api_goodsspec_push.php keeps the
 * shop's listed specs of api_goods_info (shop_no and goods_list required). Stock: the ERP's user sets a
 * spec's stock in a warehouse (erp/stock: spec_no, warehouse_no, stock_num, cost_price), which
 * stock_query.php answers (of spec_no / warehouse_no when given) and which stands as a change of the
 * spec's total (rec_id, sync_stock) for api_goods_stock_change_query.php until
 * api_goods_stock_change_ack.php acknowledges its rec_id. The stock-out and goods queries answer the
 * page page_no (from 0) of page_size rows when page_size is sent.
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

	/** sid-goods_no -> goods as pushed or set by the ERP's user, with its modified time */
	private static final Map<String, JSONObject> GOODS = new ConcurrentHashMap<String, JSONObject>();

	/** sid-shop_no-spec_no -> a spec listed on the shop */
	private static final Map<String, JSONObject> LISTED = new ConcurrentHashMap<String, JSONObject>();

	/** sid-spec_no-warehouse_no -> stock of a spec in a warehouse */
	private static final Map<String, JSONObject> STOCKS = new ConcurrentHashMap<String, JSONObject>();

	/** rec_id -> a spec's stock change to sync (with its sid, acked) */
	private static final Map<String, JSONObject> CHANGES = new ConcurrentHashMap<String, JSONObject>();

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
			out.put(stockout ? "stockout_list" : "trades", page(found, form));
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
		if ("goods_push.php".equals(method)) {
			JSONArray goods = JSONArray.parseArray(form.get("goods_list"));
			if (null == goods || goods.isEmpty())
				return answer(100, "goods_list is empty", null);
			int added = 0;
			for (int i = 0; i < goods.size(); i++) {
				if (blank(goods.getJSONObject(i).getString("goods_no")))
					return answer(100, "goods_no is required", null);
				if (keepGoods(form.get("sid"), goods.getJSONObject(i)))
					added++;
			}
			JSONObject out = new JSONObject();
			out.put("new_count", added);
			out.put("chg_count", goods.size() - added);
			return answer(0, "", out);
		}
		if ("goods_query.php".equals(method)) {
			JSONArray found = new JSONArray();
			for (Map.Entry<String, JSONObject> e : GOODS.entrySet()) {
				JSONObject g = e.getValue();
				if (!e.getKey().startsWith(form.get("sid") + "-") || (!blank(form.get("goods_no")) && !form.get("goods_no").equals(g.getString("goods_no"))))
					continue;
				if (!blank(form.get("spec_no")) ? !hasSpec(g, form.get("spec_no")) : !within(g.getString("modified"), form))
					continue;
				found.add(g);
			}
			JSONObject out = new JSONObject();
			out.put("total_count", found.size());
			out.put("goods_list", page(found, form));
			return answer(0, "", out);
		}
		if ("api_goodsspec_push.php".equals(method)) {
			JSONObject info = JSONObject.parseObject(form.get("api_goods_info"));
			if (null == info || blank(info.getString("shop_no")) || null == info.getJSONArray("goods_list") || info.getJSONArray("goods_list").isEmpty())
				return answer(100, "shop_no and goods_list are required", null);
			JSONArray specs = info.getJSONArray("goods_list");
			for (int i = 0; i < specs.size(); i++)
				LISTED.put(form.get("sid") + "-" + info.getString("shop_no") + "-" + specs.getJSONObject(i).getString("spec_no"), specs.getJSONObject(i));
			JSONObject out = new JSONObject();
			out.put("new_count", specs.size());
			return answer(0, "", out);
		}
		if ("stock_query.php".equals(method)) {
			JSONArray found = new JSONArray();
			for (JSONObject stock : STOCKS.values()) {
				if (!stock.getString("sid").equals(form.get("sid")) || (!blank(form.get("spec_no")) && !form.get("spec_no").equals(stock.getString("spec_no")))
						|| (!blank(form.get("warehouse_no")) && !form.get("warehouse_no").equals(stock.getString("warehouse_no"))))
					continue;
				JSONObject r = new JSONObject();
				for (String k : new String[] { "spec_no", "warehouse_no", "stock_num", "cost_price" })
					r.put(k, stock.get(k));
				found.add(r);
			}
			JSONObject out = new JSONObject();
			out.put("total_count", found.size());
			out.put("stocks", found);
			return answer(0, "", out);
		}
		if ("api_goods_stock_change_query.php".equals(method)) {
			JSONArray found = new JSONArray();
			for (JSONObject change : CHANGES.values()) {
				if (change.getString("sid").equals(form.get("sid")) && !change.getBooleanValue("acked")) {
					JSONObject r = new JSONObject();
					for (String k : new String[] { "rec_id", "spec_no", "sync_stock", "stock_change_count" })
						r.put(k, change.get(k));
					found.add(r);
				}
			}
			JSONObject out = new JSONObject();
			out.put("current_count", found.size());
			out.put("stock_change_list", found);
			return answer(0, "", out);
		}
		if ("api_goods_stock_change_ack.php".equals(method)) {
			JSONArray acks = JSONArray.parseArray(form.get("stock_sync_list"));
			if (null == acks || acks.isEmpty())
				return answer(100, "stock_sync_list is empty", null);
			for (int i = 0; i < acks.size(); i++) {
				JSONObject change = CHANGES.get(acks.getJSONObject(i).getString("rec_id"));
				if (null != change && change.getString("sid").equals(form.get("sid")))
					change.put("acked", true);
			}
			return answer(0, "", null);
		}
		return answer(1000, "method " + method + " is not served", null);
	}

	/** The ERP's user keeps a goods (sid, goods_no, ..., spec_list as JSON). */
	@PostMapping(value = "/stubs/wangdian/erp/goods", produces = "application/json;charset=UTF-8")
	public String goods(@RequestParam Map<String, String> form) {
		if (blank(form.get("goods_no")))
			return answer(100, "goods_no is required", null);
		JSONObject goods = new JSONObject();
		goods.putAll(form);
		for (String k : new String[] { "sid", "appkey", "timestamp", "sign" })
			goods.remove(k);
		goods.put("spec_list", JSONArray.parseArray(form.get("spec_list")));
		keepGoods(form.get("sid"), goods);
		return answer(0, "", null);
	}

	/** The ERP's user sets a spec's stock in a warehouse (sid, spec_no, warehouse_no, stock_num, cost_price); answers the change's rec_id. */
	@PostMapping(value = "/stubs/wangdian/erp/stock", produces = "application/json;charset=UTF-8")
	public String stock(@RequestParam Map<String, String> form) {
		String sid = form.get("sid");
		if (blank(form.get("spec_no")) || blank(form.get("warehouse_no")) || blank(form.get("stock_num")))
			return answer(100, "spec_no, warehouse_no and stock_num are required", null);
		JSONObject stock = new JSONObject();
		stock.putAll(form);
		stock.put("cost_price", blank(form.get("cost_price")) ? "0" : form.get("cost_price"));
		STOCKS.put(sid + "-" + form.get("spec_no") + "-" + form.get("warehouse_no"), stock);
		java.math.BigDecimal total = java.math.BigDecimal.ZERO;
		for (JSONObject s : STOCKS.values()) {
			if (s.getString("sid").equals(sid) && s.getString("spec_no").equals(form.get("spec_no")))
				total = total.add(new java.math.BigDecimal(s.getString("stock_num")));
		}
		JSONObject change = new JSONObject();
		change.put("sid", sid);
		change.put("rec_id", String.valueOf(REC_ID.incrementAndGet()));
		change.put("spec_no", form.get("spec_no"));
		change.put("sync_stock", total.toPlainString());
		change.put("stock_change_count", 1);
		change.put("acked", false);
		CHANGES.put(change.getString("rec_id"), change);
		JSONObject out = new JSONObject();
		out.put("rec_id", change.get("rec_id"));
		return answer(0, "", out);
	}

	/** keeps the goods under the seller, every field it does not give as "" (as the ERP answers); true if it is new */
	private static boolean keepGoods(String sid, JSONObject goods) {
		for (String k : new String[] { "goods_name", "brand_name", "class_id", "class_name", "origin", "remark", "properties" }) {
			if (null == goods.get(k))
				goods.put(k, "");
		}
		JSONArray specs = goods.getJSONArray("spec_list");
		for (int i = 0; null != specs && i < specs.size(); i++) {
			for (String k : new String[] { "spec_name", "barcode", "tax_code" }) {
				if (null == specs.getJSONObject(i).get(k))
					specs.getJSONObject(i).put(k, "");
			}
			for (String k : new String[] { "retail_price", "market_price", "wholesale_price" }) {
				if (null == specs.getJSONObject(i).get(k))
					specs.getJSONObject(i).put(k, "0");
			}
		}
		goods.put("modified", now());
		return null == GOODS.put(sid + "-" + goods.getString("goods_no"), goods);
	}

	private static boolean hasSpec(JSONObject goods, String specNo) {
		JSONArray specs = goods.getJSONArray("spec_list");
		for (int i = 0; null != specs && i < specs.size(); i++) {
			if (specNo.equals(specs.getJSONObject(i).getString("spec_no")))
				return true;
		}
		return false;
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

	/** The page_no-th page (from 0) of page_size rows, or every row when no page_size is sent. */
	private static JSONArray page(JSONArray found, Map<String, String> form) {
		if (blank(form.get("page_size")))
			return found;
		int size = Integer.parseInt(form.get("page_size"));
		int from = Math.min(found.size(), size * (blank(form.get("page_no")) ? 0 : Integer.parseInt(form.get("page_no"))));
		return new JSONArray(found.subList(from, Math.min(found.size(), from + size)));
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
