// Stands in for the Wangdiantong open api the zq link of 108_zq posts to through WdtClient
// (ZqContractServicelmpl: trade_push.php); served by the program under /stubs/wdt/.
package com.talvibex.laser.stubs.wdt;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small trade push: a form of sid, appkey, timestamp, sign, shop_no and trade_list (a JSON list
 * of trades, each with tid and order_list). It answers code 0 and new_count, the number of trades;
 * a missing sid, appkey or sign, a blank shop_no, or a trade without tid or lines answers code 100
 * and a message.
 */
@RestController
public class WdtStubController {

	@PostMapping(value = "/stubs/wdt/trade_push.php", produces = "application/json;charset=UTF-8")
	public String tradePush(@RequestParam(value = "sid", required = false) String sid,
			@RequestParam(value = "appkey", required = false) String appkey,
			@RequestParam(value = "sign", required = false) String sign,
			@RequestParam(value = "shop_no", required = false) String shopNo,
			@RequestParam(value = "trade_list", required = false) String tradeList) {
		if (blank(sid) || blank(appkey) || blank(sign)) {
			return fail("sid, appkey or sign is empty");
		}
		if (blank(shopNo)) {
			return fail("shop_no is empty");
		}
		JSONArray trades = blank(tradeList) ? new JSONArray() : JSONArray.parseArray(tradeList);
		if (trades.isEmpty()) {
			return fail("trade_list is empty");
		}
		for (int i = 0; i < trades.size(); i++) {
			JSONObject trade = trades.getJSONObject(i);
			JSONArray orders = trade.getJSONArray("order_list");
			if (blank(trade.getString("tid")) || null == orders || orders.isEmpty()) {
				return fail("trade " + i + ": tid or order_list is empty");
			}
		}
		JSONObject ans = new JSONObject();
		ans.put("code", 0);
		ans.put("message", "");
		ans.put("new_count", trades.size());
		ans.put("chg_count", 0);
		return ans.toJSONString();
	}

	private static boolean blank(String s) {
		return null == s || s.trim().isEmpty();
	}

	private static String fail(String message) {
		JSONObject ans = new JSONObject();
		ans.put("code", 100);
		ans.put("message", message);
		return ans.toJSONString();
	}
}
