// Stands in for the Wangdian ERP open api (openapi2) that 006_wangdian's WdtClient reaches (POST <url><method>.php,
// form fields with sid, appkey, timestamp, sign; answers JSON with "code", 0 for success); served by the program
// under /stubs/wangdian/.
package com.talvibex.laser.stubs.wangdian;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small Wangdian ERP. Every call needs sid, appkey, timestamp and sign (else code 1040).
 * trade_push.php keeps each trade of trade_list (JSON array) under the seller, shop_no (required, else
 * code 100) and its tid, and answers how many were new and how many changed; trade_query.php answers
 * the kept trades of shop_no whose tid is src_tid, with the status last pushed. Other methods: code 1000.
 */
@RestController
public class WangdianStubController {

	/** sid-shop_no-tid -> trade as pushed */
	private static final Map<String, JSONObject> TRADES = new ConcurrentHashMap<String, JSONObject>();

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
		return answer(1000, "method " + method + " is not served", null);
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
