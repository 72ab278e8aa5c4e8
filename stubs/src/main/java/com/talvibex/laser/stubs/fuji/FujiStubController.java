// Stands in for the retail system's interface 079_fuji posts to (its address + /qj/<api>, JSON body,
// answer {"resCode":"S","dataStr":"<JSON>"}); served by the program under /stubs/fuji/.
package com.talvibex.laser.stubs.fuji;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small retail system. Its records are put with POST /stubs/fuji/qj/put/{kind} (a JSON object or
 * array; kind brand, category, shop, goods, goodsshop, shopstock, viewElabalSend), each kept with
 * the time it came. POST /stubs/fuji/qj/query{Kind}ByPage with pageNo (a page index), pageSize and
 * queryTime ("yyyy/MM/dd HH:mm:ss", records come since) answers that page of the kind's records as
 * dataStr (a JSON array text); without pageNo, the other fields of the body (brandid, shopid,
 * goodsid, goodsids...) pick one record, answered as a JSON object text, and none found answers
 * resCode "F". /qj/query{Kind}ById picks one record likewise. /qj/insertZtOrder keeps the order
 * (sheetno required, else "F"; the same sheetno twice: "F"). Another api answers "F".
 */
@RestController
public class FujiStubController {

	private static final String TIME = "yyyy/MM/dd HH:mm:ss";

	private static final Map<String, List<JSONObject>> RECORDS = new HashMap<String, List<JSONObject>>();

	private static final Map<String, JSONObject> ORDERS = new HashMap<String, JSONObject>();

	@PostMapping(value = "/stubs/fuji/qj/put/{kind}", produces = "application/json;charset=UTF-8")
	public String put(@PathVariable("kind") String kind, @RequestBody(required = false) String body) {
		Object in = null == body ? null : JSONObject.parse(body);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		if (in instanceof JSONArray) {
			for (Object o : (JSONArray) in)
				rows.add((JSONObject) o);
		} else if (in instanceof JSONObject) {
			rows.add((JSONObject) in);
		}
		if (rows.isEmpty()) {
			return answer("F", null, "no record");
		}
		String now = new SimpleDateFormat(TIME).format(new Date());
		synchronized (RECORDS) {
			List<JSONObject> kept = RECORDS.computeIfAbsent(kind.toLowerCase(), k -> new ArrayList<JSONObject>());
			for (JSONObject r : rows) {
				r.put("_time", now);
				kept.add(r);
			}
		}
		return answer("S", null, null);
	}

	@PostMapping(value = "/stubs/fuji/qj/{api}", produces = "application/json;charset=UTF-8")
	public String api(@PathVariable("api") String api, @RequestBody(required = false) String body) {
		if ("insertZtOrder".equals(api)) {
			return insertZtOrder(body);
		}
		if (!api.startsWith("query") || !(api.endsWith("ByPage") || api.endsWith("ById"))) {
			return answer("F", null, "unknown api " + api);
		}
		String kind = api.substring(5, api.length() - (api.endsWith("ByPage") ? 6 : 4)).toLowerCase();
		JSONObject q = null == body || body.trim().isEmpty() ? new JSONObject() : JSONObject.parseObject(body);
		String pageNo = q.getString("pageNo");
		String pageSize = q.getString("pageSize");
		String queryTime = q.getString("queryTime");
		q.remove("pageNo");
		q.remove("pageSize");
		q.remove("queryTime");
		List<JSONObject> found = new ArrayList<JSONObject>();
		synchronized (RECORDS) {
			for (JSONObject r : RECORDS.getOrDefault(kind, new ArrayList<JSONObject>())) {
				if ((null == queryTime || r.getString("_time").compareTo(queryTime) >= 0) && matches(r, q)) {
					JSONObject copy = new JSONObject(r);
					copy.remove("_time");
					found.add(copy);
				}
			}
		}
		if (api.endsWith("ByPage") && null != pageNo) {
			int ps = null == pageSize ? 50 : Integer.parseInt(pageSize);
			int from = Math.min(found.size(), Integer.parseInt(pageNo) * ps);
			return answer("S", new JSONArray(new ArrayList<Object>(found.subList(from, Math.min(found.size(), from + ps)))).toJSONString(), null);
		}
		if (q.isEmpty() || found.isEmpty()) {
			return answer("F", null, "no " + kind + " found");
		}
		return answer("S", found.get(found.size() - 1).toJSONString(), null);
	}

	private String insertZtOrder(String body) {
		JSONObject order = null == body || body.trim().isEmpty() ? new JSONObject() : JSONObject.parseObject(body);
		String sheetno = order.getString("sheetno");
		if (null == sheetno || sheetno.trim().isEmpty()) {
			return answer("F", null, "sheetno is missing");
		}
		synchronized (ORDERS) {
			if (null != ORDERS.putIfAbsent(sheetno, order)) {
				return answer("F", null, "repeated order " + sheetno);
			}
		}
		return answer("S", null, null);
	}

	/** every field of the query (a list: one of its values) equals the record's */
	private static boolean matches(JSONObject r, JSONObject q) {
		for (Map.Entry<String, Object> e : q.entrySet()) {
			if (null == e.getValue()) {
				continue;
			}
			String field = e.getValue() instanceof Collection && e.getKey().endsWith("s")
					? e.getKey().substring(0, e.getKey().length() - 1) : e.getKey();
			String value = r.getString(field);
			if (e.getValue() instanceof Collection) {
				boolean in = false;
				for (Object v : (Collection<?>) e.getValue())
					in |= String.valueOf(v).equals(value);
				if (!in) {
					return false;
				}
			} else if (!String.valueOf(e.getValue()).equals(value)) {
				return false;
			}
		}
		return true;
	}

	private static String answer(String resCode, String dataStr, String msg) {
		JSONObject a = new JSONObject();
		a.put("resCode", resCode);
		if (null != dataStr) {
			a.put("dataStr", dataStr);
		}
		if (null != msg) {
			a.put("resMsg", msg);
		}
		return a.toJSONString();
	}
}
