// Stands in for the JD open platform's gateway (routerjson) for the cloud-trade calls of 264_jdjos (channel jdjos):
// the sku pool list, sku details and sku prices; served under /stubs/jdjos/.
package com.talvibex.laser.stubs.jdjos;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small cloud-trade gateway. Skus are put with POST /stubs/jdjos/sku/put (JSON skuId, skuName,
 * categoryId, categoryName, imagePath, skuPrice, backStagePrice and the customerId of the shop whose pool
 * holds it). POST /stubs/jdjos/routerjson takes the SDK's form (method, access_token, app_key,
 * 360buy_param_json) and answers {"code":"0","result":{errCode,success,data}}:
 * jingdong.ctp.ware.sku.getSkuList gives the customer's pool a page (pageSize) at a time, the scrollId
 * naming the next page; jingdong.ctp.ware.sku.getSkuDetail and jingdong.ctp.ware.price.getSkuPriceInfoList
 * give the asked skus (skuIdSet) of the customer's pool (a sku not in it: its price isSuccess false).
 * A call without access_token gets errCode 401, an unknown method code "19". GET /stubs/jdjos/calls
 * lists the calls received (method, app_key, parameters).
 */
@RestController
public class JdJosStubController {

	private static final Map<Long, JSONObject> SKUS = new LinkedHashMap<Long, JSONObject>();

	private static final List<JSONObject> CALLS = new ArrayList<JSONObject>();

	@PostMapping(value = "/stubs/jdjos/sku/put", produces = "application/json;charset=UTF-8")
	public String put(@RequestBody(required = false) String body) {
		JSONObject s = null == body ? new JSONObject() : JSONObject.parseObject(body);
		for (String f : new String[] { "skuId", "skuName", "customerId" }) {
			if (null == s.get(f)) {
				return "{\"code\":\"400\",\"msg\":\"" + f + " is empty\"}";
			}
		}
		synchronized (SKUS) {
			SKUS.put(s.getLong("skuId"), s);
		}
		return "{\"code\":\"0\"}";
	}

	@GetMapping(value = "/stubs/jdjos/calls", produces = "application/json;charset=UTF-8")
	public String calls() {
		synchronized (CALLS) {
			return JSONArray.toJSONString(CALLS);
		}
	}

	@PostMapping(value = "/stubs/jdjos/routerjson", produces = "application/json;charset=UTF-8")
	public String router(@RequestParam Map<String, String> form) {
		String method = form.get("method");
		JSONObject p = JSONObject.parseObject(null == form.get("360buy_param_json") || form.get("360buy_param_json").isEmpty() ? "{}"
				: form.get("360buy_param_json"));
		JSONObject call = new JSONObject();
		call.put("method", method);
		call.put("app_key", form.get("app_key"));
		call.put("params", p);
		synchronized (CALLS) {
			CALLS.add(call);
		}
		JSONObject result = new JSONObject();
		if (null == form.get("access_token") || form.get("access_token").isEmpty()) {
			result.put("errCode", 401);
			result.put("errMsg", "no access token");
			result.put("success", false);
			return answer(result);
		}
		Long customerId = null == p.getJSONObject("ctpProtocol") ? null : p.getJSONObject("ctpProtocol").getLong("customerId");
		List<JSONObject> pool = new ArrayList<JSONObject>();
		synchronized (SKUS) {
			for (JSONObject s : SKUS.values()) {
				if (s.getLong("customerId").equals(customerId)) {
					pool.add(s);
				}
			}
		}
		result.put("errCode", 200);
		result.put("success", true);
		if ("jingdong.ctp.ware.sku.getSkuList".equals(method)) {
			JSONObject page = null == p.getJSONObject("apiSkuListParam") ? new JSONObject() : p.getJSONObject("apiSkuListParam");
			int from = null == page.getString("scrollId") ? 0 : Integer.parseInt(page.getString("scrollId"));
			int size = Math.max(1, page.getIntValue("pageSize"));
			JSONArray entries = new JSONArray();
			for (int i = from; i < pool.size() && i < from + size; i++) {
				JSONObject e = new JSONObject();
				e.put("skuId", pool.get(i).getLong("skuId"));
				e.put("skuName", pool.get(i).getString("skuName"));
				entries.add(e);
			}
			JSONObject data = new JSONObject();
			data.put("scrollId", String.valueOf(from + entries.size()));
			data.put("entries", entries);
			result.put("data", data);
		} else if ("jingdong.ctp.ware.sku.getSkuDetail".equals(method)) {
			JSONArray data = new JSONArray();
			for (JSONObject s : asked(pool, p.getJSONObject("skuDetailParam"))) {
				JSONObject base = new JSONObject();
				base.put("skuName", s.getString("skuName"));
				base.put("categoryId", s.getLong("categoryId"));
				base.put("categoryName", s.getString("categoryName"));
				base.put("skuStatus", 1);
				JSONObject image = new JSONObject();
				image.put("path", s.getString("imagePath"));
				JSONObject d = new JSONObject();
				d.put("skuId", s.getLong("skuId"));
				d.put("skuBaseInfo", base);
				d.put("imageInfos", new JSONArray(java.util.Arrays.asList(image)));
				data.add(d);
			}
			result.put("data", data);
		} else if ("jingdong.ctp.ware.price.getSkuPriceInfoList".equals(method)) {
			JSONArray prices = new JSONArray();
			JSONObject asked = p.getJSONObject("skuPriceInfoParam");
			for (Object id : null == asked || null == asked.getJSONArray("skuIdSet") ? new JSONArray() : asked.getJSONArray("skuIdSet")) {
				JSONObject price = new JSONObject();
				price.put("skuId", Long.valueOf(id.toString()));
				price.put("isSuccess", false);
				for (JSONObject s : pool) {
					if (s.getLong("skuId").equals(Long.valueOf(id.toString()))) {
						price.put("skuPrice", s.getBigDecimal("skuPrice"));
						price.put("backStagePrice", s.getString("backStagePrice"));
						price.put("isSuccess", true);
					}
				}
				prices.add(price);
			}
			JSONObject data = new JSONObject();
			data.put("skuPriceList", prices);
			result.put("data", data);
		} else {
			return "{\"code\":\"19\",\"zhDesc\":\"unknown method " + method + "\"}";
		}
		return answer(result);
	}

	private static List<JSONObject> asked(List<JSONObject> pool, JSONObject param) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray ids = null == param ? null : param.getJSONArray("skuIdSet");
		for (JSONObject s : pool) {
			if (null != ids && ids.toJavaList(Long.class).contains(s.getLong("skuId"))) {
				found.add(s);
			}
		}
		return found;
	}

	private static String answer(JSONObject result) {
		JSONObject a = new JSONObject();
		a.put("code", "0");
		a.put("result", result);
		return a.toJSONString();
	}
}
