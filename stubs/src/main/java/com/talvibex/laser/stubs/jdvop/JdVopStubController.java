// Stands in for the JD VOP (enterprise purchase) open api for the channel jdvop (268-270_jdvop): its goods pools,
// sku details, prices, states, area limits, categories and messages; served under /stubs/jdvop/.
package com.talvibex.laser.stubs.jdvop;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small VOP api. Skus are put with POST /stubs/jdvop/sku/put (JSON skuId, skuName, bizPoolId, poolName,
 * brandName, category "a;b;c", salePrice, jdPrice, skuState, saleState: sellable, by default as skuState, stock), messages with POST /stubs/jdvop/message/put
 * (type, content). POST /stubs/jdvop/routerjson takes the SDK's form (method, access_token, app_key,
 * 360buy_param_json) and answers {"code":"0","openRpcResult":{success,resultCode,resultMessage,result}} from
 * what it keeps: the pools of the skus, a pool's skus two a page (pageIndex from 1), a sku's details, prices,
 * states, area limits, stocks and images, the categories of the ids asked, the messages of a type (deleted by id).
 * the after-sale page's address of an order's sku (getComponentUrl). A call without access_token, or about a sku it
 * does not keep, is answered success false. GET
 * /stubs/jdvop/calls lists the calls received (method, app_key, parameters).
 */
@RestController
public class JdVopStubController {

	private static final Map<Long, JSONObject> SKUS = new LinkedHashMap<Long, JSONObject>();

	private static final Map<Long, JSONObject> MESSAGES = new LinkedHashMap<Long, JSONObject>();

	private static final List<JSONObject> CALLS = new ArrayList<JSONObject>();

	@PostMapping(value = "/stubs/jdvop/sku/put", produces = "application/json;charset=UTF-8")
	public synchronized String put(@RequestBody(required = false) String body) {
		JSONObject s = null == body ? new JSONObject() : JSONObject.parseObject(body);
		for (String f : new String[] { "skuId", "skuName", "bizPoolId" })
			if (null == s.get(f))
				return "{\"code\":\"400\",\"msg\":\"" + f + " is empty\"}";
		SKUS.put(s.getLong("skuId"), s);
		return "{\"code\":\"0\"}";
	}

	@PostMapping(value = "/stubs/jdvop/message/put", produces = "application/json;charset=UTF-8")
	public synchronized String message(@RequestBody(required = false) String body) {
		JSONObject m = null == body ? new JSONObject() : JSONObject.parseObject(body);
		if (null == m.get("type"))
			return "{\"code\":\"400\",\"msg\":\"type is empty\"}";
		long id = System.nanoTime();
		m.put("id", id);
		m.put("created", System.currentTimeMillis());
		MESSAGES.put(id, m);
		return "{\"code\":\"0\",\"id\":" + id + "}";
	}

	@GetMapping(value = "/stubs/jdvop/calls", produces = "application/json;charset=UTF-8")
	public synchronized String calls() {
		return JSONArray.toJSONString(CALLS);
	}

	@PostMapping(value = "/stubs/jdvop/routerjson", produces = "application/json;charset=UTF-8")
	public synchronized String router(@RequestParam Map<String, String> form) {
		String method = String.valueOf(form.get("method"));
		String json = form.get("360buy_param_json");
		JSONObject p = JSONObject.parseObject(null == json || json.isEmpty() ? "{}" : json);
		JSONObject call = new JSONObject();
		call.put("method", method);
		call.put("app_key", form.get("app_key"));
		call.put("params", p);
		CALLS.add(call);
		// Any non-empty access_token is accepted and never checked against issued tokens, unlike
		// the real api, which rejects an unknown or expired token.
		if (null == form.get("access_token") || form.get("access_token").isEmpty())
			return answer(false, "no access token", null);
		String m = method.substring(method.lastIndexOf('.') + 1);
		List<JSONObject> asked = new ArrayList<JSONObject>();
		for (String id : String.valueOf(p.get("skuId")).split(","))
			if (!id.trim().isEmpty() && null != SKUS.get(toLong(id)))
				asked.add(SKUS.get(toLong(id)));
		JSONArray list = new JSONArray();
		switch (m) {
		case "getSkuPoolInfo":
			Map<String, JSONObject> pools = new LinkedHashMap<String, JSONObject>();
			for (JSONObject s : SKUS.values())
				pools.put(s.getString("bizPoolId"), item("bizPoolId", s.getString("bizPoolId"), "name", s.getString("poolName")));
			return answer(true, "", item("skuPoolList", new ArrayList<JSONObject>(pools.values())));
		case "getSkuListPage":
			List<Long> ids = new ArrayList<Long>();
			for (JSONObject s : SKUS.values())
				if (s.getString("bizPoolId").equals(p.getString("bizPoolId")))
					ids.add(s.getLong("skuId"));
			int page = null == p.getInteger("pageIndex") ? 1 : p.getInteger("pageIndex");
			List<Long> items = ids.subList(Math.min(ids.size(), (page - 1) * 2), Math.min(ids.size(), page * 2));
			return answer(true, "", item("items", items, "pageCount", (ids.size() + 1) / 2));
		case "getSkuDetailInfo":
			if (asked.isEmpty())
				return answer(false, "sku " + p.get("skuId") + " is not in the pools", null);
			JSONObject s = asked.get(0);
			// Only the name, brand, category and skuState come from what was put; the image path
			// is built from the skuId, the sale unit, weight, lowest buy, types and origin are
			// constants and the parameter groups are empty, while the real api answers the sku's
			// own data.
			return answer(true, "", item("skuId", s.get("skuId"), "skuName", s.get("skuName"), "brandName", s.get("brandName"),
					"category", s.get("category"), "imagePath", "jfs/" + s.get("skuId") + ".jpg", "saleUnit", "个", "weight", "0.5",
					"lowestBuy", 1, "skuState", null == s.get("skuState") ? 1 : s.get("skuState"), "skuType", 0, "selfSellType", 0,
					"productArea", "CN", "wareInfo", s.get("skuName"), "paramGroupAttrList", new JSONArray()));
		case "getSellPrice":
			for (JSONObject a : asked)
				list.add(item("skuId", a.get("skuId"), "salePrice", a.get("salePrice"), "jdPrice", a.get("jdPrice")));
			return answer(!asked.isEmpty(), asked.isEmpty() ? "no sku asked is in the pools" : "", list);
		case "getSkuStateList":
			for (JSONObject a : asked)
				list.add(item("skuId", a.get("skuId"), "skuState", null == a.get("skuState") ? 1 : a.get("skuState")));
			return answer(!asked.isEmpty(), asked.isEmpty() ? "no sku asked is in the pools" : "", list);
		case "checkAreaLimitList":
			for (JSONObject a : asked)
				list.add(item("skuId", a.get("skuId"), "isAreaRestrict", a.getString("limitedProvinces") != null
						&& Arrays.asList(a.getString("limitedProvinces").split(",")).contains(String.valueOf(p.get("provinceId")))));
			return answer(!asked.isEmpty(), asked.isEmpty() ? "no sku asked is in the pools" : "", list);
		case "checkSkuSaleList":
			for (JSONObject a : asked)
				list.add(item("skuId", a.get("skuId"), "saleState", null != a.get("saleState") ? a.get("saleState")
						: null == a.get("skuState") || a.getInteger("skuState") == 1 ? 1 : 0));
			return answer(!asked.isEmpty(), asked.isEmpty() ? "no sku asked is in the pools" : "", list);
		case "getSkuImageList":
			for (JSONObject a : asked)
				list.add(item("skuId", a.get("skuId"), "skuImageList", Arrays.asList(item("shortPath", "jfs/" + a.get("skuId") + ".jpg"))));
			return answer(true, "", list);
		case "getCategoryInfoList":
			for (String c : String.valueOf(p.get("categoryId")).split(","))
				for (JSONObject a : SKUS.values()) {
					String[] cs = String.valueOf(a.get("category")).split(";");
					int level = Arrays.asList(cs).indexOf(c);
					if (level >= 0) {
						// Category names here are made from the id ("category 5"), and the level
						// and parent come from the id's position in a put sku's "a;b;c" path,
						// whereas the real api answers its own category tree.
						list.add(item("categoryId", toLong(c), "categoryName", "category " + c, "categoryLevel", level, "parentId",
								level == 0 ? 0L : toLong(cs[level - 1])));
						break;
					}
				}
			return answer(true, "", list);
		case "convertFourAreaByDetailStr":
			String detail = String.valueOf(p.get("addressDetailStr"));
			// The address text is not resolved: the province is 1 to 30, taken from the text's
			// hash, and the city, county and town ids are fixed, unlike the real api, which maps
			// an address to its actual area ids.
			return answer(true, "", item("provinceId", 1L + Math.abs(detail.hashCode() % 30), "cityId", 100L, "countyId", 1000L, "townId", 0L));
		case "getComponentUrl":
			JSONObject ext = JSONObject.parseObject(null == p.getString("ext") ? "{}" : p.getString("ext"));
			if (null == SKUS.get(toLong(String.valueOf(ext.get("skuId")))))
				return answer(false, "sku " + ext.get("skuId") + " is not in the pools", null);
			return answer(true, "", "/stubs/jdvop/afs?componentType=" + p.get("componentType") + "&jdOrderId=" + ext.get("jdOrderId")
					+ "&skuId=" + ext.get("skuId"));
		case "queryTransByVopNormal":
			for (JSONObject g : MESSAGES.values())
				if (String.valueOf(p.get("type")).equals(g.getString("type")))
					list.add(g);
			return answer(true, "", list);
		case "deleteClientMsgByIdList":
			boolean found = false;
			for (String id : String.valueOf(p.get("id")).split(","))
				found |= null != MESSAGES.remove(toLong(id));
			JSONObject d = new JSONObject();
			d.put("code", "0");
			d.put("vopOrderRpcResult", item("success", found, "resultCode", found ? "0000" : "3001", "resultMessage",
					found ? "" : "no such message", "result", found));
			return d.toJSONString();
		case "getNewStockById": {
			// a kept sku's stock (its "stock" put, else 0): in stock (33) where it covers the number asked, else none (34)
			JSONObject stockReq = p.getJSONObject("getStockByIdGoodsReq");
			for (Object o : null == stockReq || null == stockReq.getJSONArray("skuNumInfoList") ? new JSONArray() : stockReq.getJSONArray("skuNumInfoList")) {
				JSONObject line = (JSONObject) o, kept = SKUS.get(line.getLong("skuId"));
				if (null == kept)
					continue;
				int stock = null == kept.getInteger("stock") ? 0 : kept.getInteger("stock");
				boolean enough = stock >= (null == line.getInteger("skuNumber") ? 1 : line.getInteger("skuNumber"));
				list.add(item("skuId", kept.get("skuId"), "remainNum", stock, "stockStateType", enough ? 33 : 34, "stockStateDesc", enough ? "有货" : "无货"));
			}
			return answer(!list.isEmpty(), list.isEmpty() ? "no sku asked is in the pools" : "", list);
		}
		default:
			return answer(false, "method " + method + " is not served", null);
		}
	}

	private static Long toLong(String s) {
		try {
			return Long.valueOf(s.trim());
		} catch (NumberFormatException e) {
			return -1L;
		}
	}

	private static JSONObject item(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2)
			o.put((String) kv[i], kv[i + 1]);
		return o;
	}

	private static String answer(boolean success, String message, Object result) {
		JSONObject a = new JSONObject(true);
		a.put("code", "0");
		a.put("openRpcResult", item("success", success, "resultCode", success ? "0000" : "3001", "resultMessage", message, "result", result));
		return a.toJSONString();
	}
}
