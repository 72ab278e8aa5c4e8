// Stands in for the OMS web service that 218_data's busRsGoods asks (a GET of method, app_key, timestamp, app_sign and
// the method's fields: Stock.Search, Platform.GoodsSearch, oms.SdkTaobaoGoodsGet) and 215_data's busOrder asks
// (gy.erp.new.stock.get); served by the program under /stubs/omsws/.
package com.talvibex.laser.stubs.omsws;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small OMS: Stock.Search answers the stock of each asked sku (100, none occupied, unless a
 * POST to /stubs/omsws/stock?sku=&stock=&occupy= set it), a page of page_size rows with hasNext;
 * gy.erp.new.stock.get answers the stock of item_code (one row, salable_qty its stock less occupied, as
 * decimals) only when a POST set it, else no rows and total 0;
 * Platform.GoodsSearch lists one platform goods a sku of "skus" (item_id the sku) on the asked
 * shop; oms.SdkTaobaoGoodsGet answers the goods of num_iid (its title and outer id from it). A
 * call without method or app_key, or a goods call without num_iid, answers status 0.
 */
@RestController
public class OmsWebserviceStubController {

	private static final String P = "/stubs/omsws";

	/** sku -> {stock, occupy}; static: a test JVM may hold two contexts, the setting names the last one's port */
	private static final Map<String, String[]> stocks = new ConcurrentHashMap<String, String[]>();

	@PostMapping(P + "/stock")
	public String stock(@RequestParam String sku, @RequestParam String stock, @RequestParam(defaultValue = "0") String occupy) {
		stocks.put(sku, new String[] { stock, occupy });
		return "ok";
	}

	@GetMapping(value = P + "/webservice.php", produces = "application/json;charset=UTF-8")
	public String call(@RequestParam Map<String, String> q) {
		String method = q.get("method");
		if (blank(method) || blank(q.get("app_key")))
			return fail("method or app_key is empty");
		if ("Stock.Search".equals(method)) {
			List<String> skus = list(q.get("skus"));
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (String sku : skus) {
				String[] s = stocks.getOrDefault(sku, new String[] { "100", "0" });
				JSONObject row = new JSONObject(true);
				row.put("sku", sku);
				row.put("warehouse_code", q.get("warehouse_code"));
				row.put("stock", s[0]);
				row.put("occupy", s[1]);
				rows.add(row);
			}
			return page(rows, q);
		}
		if ("gy.erp.new.stock.get".equals(method)) {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			String[] s = blank(q.get("item_code")) ? null : stocks.get(q.get("item_code"));
			if (null != s) {
				JSONObject row = new JSONObject(true);
				row.put("item_code", q.get("item_code"));
				row.put("warehouse_code", q.get("warehouse_code"));
				row.put("qty", new BigDecimal(s[0]).setScale(2, RoundingMode.HALF_UP));
				row.put("salable_qty", new BigDecimal(s[0]).subtract(new BigDecimal(s[1])).setScale(2, RoundingMode.HALF_UP));
				rows.add(row);
			}
			JSONObject answer = new JSONObject(true);
			answer.put("success", true);
			answer.put("stocks", rows);
			answer.put("total", rows.size());
			return answer.toJSONString();
		}
		if ("Platform.GoodsSearch".equals(method)) {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (String sku : list(q.get("skus"))) {
				JSONObject row = new JSONObject(true);
				row.put("shop_code", q.get("shop_code"));
				row.put("item_id", sku);
				row.put("sku", sku);
				rows.add(row);
			}
			return page(rows, q);
		}
		if ("oms.SdkTaobaoGoodsGet".equals(method)) {
			String numIid = q.get("num_iid");
			if (blank(numIid))
				return fail("num_iid is empty");
			JSONObject goods = new JSONObject(true);
			goods.put("num_iid", numIid);
			goods.put("shop_code", q.get("shop_code"));
			goods.put("title", "goods " + numIid);
			goods.put("outer_id", numIid);
			JSONObject answer = new JSONObject(true);
			answer.put("status", 1);
			answer.put("data", goods);
			return answer.toJSONString();
		}
		return fail("unknown method " + method);
	}

	private String page(List<JSONObject> rows, Map<String, String> q) {
		int size = number(q.get("page_size"), 100);
		int no = number(q.get("page_no"), 1);
		int from = Math.min(rows.size(), Math.max(0, (no - 1) * size));
		int to = Math.min(rows.size(), from + size);
		JSONObject data = new JSONObject(true);
		data.put("total", rows.size());
		data.put("result", rows.subList(from, to));
		data.put("hasNext", to < rows.size());
		JSONObject answer = new JSONObject(true);
		answer.put("status", 1);
		answer.put("data", data);
		return answer.toJSONString();
	}

	private static List<String> list(String value) {
		List<String> list = new ArrayList<String>();
		if (!blank(value))
			for (String s : Arrays.asList(value.split(",")))
				if (!blank(s))
					list.add(s.trim());
		return list;
	}

	private static int number(String value, int otherwise) {
		try {
			return blank(value) ? otherwise : Math.max(1, Integer.parseInt(value.trim()));
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static String fail(String message) {
		JSONObject answer = new JSONObject(true);
		answer.put("status", 0);
		answer.put("message", message);
		return answer.toJSONString();
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
