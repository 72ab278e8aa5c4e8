// Stands in for the JD business api's area calls (api/area/getProvince, getCity, getCounty, getTown) that
// 086_jd's JdDistrictServiceImpl imports from, its stock, freight and balance asks (api/stock/getNewStockById,
// api/freight/getFreight, api/price/getBalance, api/price/getBalanceDetail) of 086's JDOrderServiceImpl, and for the JD "magpie bridge" user sync (open/user/insertBatch)
// of its MagpieBridgeServiceImpl; served under /stubs/jd/.
package com.talvibex.laser.stubs.jd;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Areas are put with POST /stubs/jd/area/put (JSON level - province, city, county or town -, parentId,
 * name, code). POST /stubs/jd/api/area/getProvince (form token) answers {"success":true,
 * "resultCode":"0000","result":{name: code}} of the provinces; getCity, getCounty, getTown (form token,
 * id) those of the next level whose parent is id. A token other than jd.bizapi.token gives
 * {"success":false,"resultCode":"1003","result":null}. GET /stubs/jd/asked lists the ids asked.
 * POST /stubs/jd/queqiao/open/user/insertBatch (query app_key, app_secret, seqNo, channelTenantId; a
 * JSON list of users) keeps the users and answers {"code":"0","msg":"success","data":n}; a secret other
 * than jd.magpie.app-secret gives code "401", a user without outUserId code "400".
 * GET /stubs/jd/queqiao/user?outUserId= answers the user kept (with its channelTenantId).
 * POST /stubs/jd/stock/put (JSON skuId, remainNum) keeps a sku's stock; /stubs/jd/api/stock/getNewStockById
 * (form token, skuNums - a JSON list of skuId and num -, area) answers in "result" the text of a list, per
 * sku: skuId, areaId, remainNum and stockStateId 33 "有货" where the stock covers num, else 34 "无货".
 * POST /stubs/jd/api/freight/getFreight (form token, sku - a JSON list of skuId and num -, province, city,
 * county, town, paymentType) answers in "result" freight = baseFreight 5 + 1 a piece, remoteRegionFreight 0;
 * an empty sku list or no province gives resultCode "3401".
 * POST /stubs/jd/balance/put (JSON payType, balance, detail - a list of rows, each with its orderId -)
 * keeps an account; /stubs/jd/api/price/getBalance (form token, payType) answers its balance as "result",
 * an unknown payType resultCode "2001"; /stubs/jd/api/price/getBalanceDetail (form token, pageNum,
 * pageSize, orderId) answers {"total", "pageNo", "pageSize", "data"} of the rows of all accounts (of
 * orderId, when given).
 */
@RestController
public class JdStubController {

	private static final List<JSONObject> AREAS = new ArrayList<JSONObject>();
	private static final List<String> ASKED = new ArrayList<String>();
	private static final Map<String, JSONObject> USERS = new LinkedHashMap<String, JSONObject>();

	@Value("${jd.bizapi.token:}")
	private String token;

	@Value("${jd.magpie.app-secret:}")
	private String appSecret;

	@PostMapping(value = "/stubs/jd/area/put", produces = "application/json;charset=UTF-8")
	public String put(@RequestBody String body) {
		JSONObject a = JSONObject.parseObject(body);
		synchronized (AREAS) {
			AREAS.add(a);
		}
		return "{\"success\":true}";
	}

	@PostMapping(value = "/stubs/jd/api/area/{method}", produces = "application/json;charset=UTF-8")
	public String area(@PathVariable("method") String method, @RequestParam(value = "token", required = false) String token,
			@RequestParam(value = "id", required = false) String id) {
		if (!this.token.equals(token)) {
			return WRONG_TOKEN;
		}
		String level = "getProvince".equals(method) ? "province" : "getCity".equals(method) ? "city"
				: "getCounty".equals(method) ? "county" : "getTown".equals(method) ? "town" : null;
		JSONObject result = new JSONObject(true);
		synchronized (AREAS) {
			if (null != id) {
				ASKED.add(id);
			}
			for (JSONObject a : AREAS) {
				if (a.getString("level").equals(level) && ("province".equals(level) || String.valueOf(id).equals(a.getString("parentId")))) {
					result.put(a.getString("name"), a.getInteger("code"));
				}
			}
		}
		JSONObject answer = new JSONObject(true);
		answer.put("success", true);
		answer.put("resultCode", "0000");
		answer.put("resultMessage", "");
		answer.put("result", result);
		return answer.toJSONString();
	}

	@GetMapping(value = "/stubs/jd/asked", produces = "application/json;charset=UTF-8")
	public String asked() {
		synchronized (AREAS) {
			return JSONArray.toJSONString(ASKED);
		}
	}

	@PostMapping(value = "/stubs/jd/queqiao/open/user/insertBatch", produces = "application/json;charset=UTF-8")
	public String insertUsers(@RequestParam(value = "app_secret", required = false) String secret,
			@RequestParam(value = "channelTenantId", required = false) String channelTenantId, @RequestBody String body) {
		if (!appSecret.equals(secret)) {
			return "{\"code\":\"401\",\"msg\":\"app_secret is wrong\",\"data\":null}";
		}
		JSONArray users = JSONArray.parseArray(body);
		for (int i = 0; i < users.size(); i++) {
			if (null == users.getJSONObject(i).get("outUserId")) {
				return "{\"code\":\"400\",\"msg\":\"outUserId is empty\",\"data\":null}";
			}
		}
		synchronized (USERS) {
			for (int i = 0; i < users.size(); i++) {
				JSONObject u = users.getJSONObject(i);
				u.put("channelTenantId", channelTenantId);
				USERS.put(u.getString("outUserId"), u);
			}
		}
		return "{\"code\":\"0\",\"msg\":\"success\",\"data\":" + users.size() + "}";
	}

	@GetMapping(value = "/stubs/jd/queqiao/user", produces = "application/json;charset=UTF-8")
	public String user(@RequestParam("outUserId") String outUserId) {
		synchronized (USERS) {
			JSONObject u = USERS.get(outUserId);
			return null == u ? "{}" : u.toJSONString();
		}
	}

	private static final Map<String, Integer> STOCKS = new LinkedHashMap<String, Integer>();
	private static final Map<String, JSONObject> BALANCES = new LinkedHashMap<String, JSONObject>();

	private static final String WRONG_TOKEN = "{\"success\":false,\"resultCode\":\"1003\",\"resultMessage\":\"token is wrong\",\"result\":null}";

	private static String answer(Object result) {
		JSONObject answer = new JSONObject(true);
		answer.put("success", true);
		answer.put("resultCode", "0000");
		answer.put("resultMessage", "");
		answer.put("result", result);
		return answer.toJSONString();
	}

	@PostMapping(value = "/stubs/jd/stock/put", produces = "application/json;charset=UTF-8")
	public String putStock(@RequestBody String body) {
		JSONObject s = JSONObject.parseObject(body);
		synchronized (STOCKS) {
			STOCKS.put(s.getString("skuId"), s.getInteger("remainNum"));
		}
		return "{\"success\":true}";
	}

	@PostMapping(value = "/stubs/jd/api/stock/getNewStockById", produces = "application/json;charset=UTF-8")
	public String stock(@RequestParam(value = "token", required = false) String token,
			@RequestParam(value = "skuNums", required = false) String skuNums, @RequestParam(value = "area", required = false) String area) {
		if (!this.token.equals(token)) {
			return WRONG_TOKEN;
		}
		JSONArray asked = JSONArray.parseArray(skuNums);
		JSONArray result = new JSONArray();
		for (int i = 0; i < asked.size(); i++) {
			JSONObject a = asked.getJSONObject(i);
			Integer remain;
			synchronized (STOCKS) {
				remain = STOCKS.get(a.getString("skuId"));
			}
			int num = null == a.getInteger("num") ? 1 : a.getInteger("num");
			boolean has = null != remain && remain >= num;
			JSONObject r = new JSONObject(true);
			r.put("skuId", a.get("skuId"));
			r.put("areaId", area);
			r.put("stockStateId", has ? 33 : 34);
			r.put("stockStateDesc", has ? "有货" : "无货");
			r.put("remainNum", null == remain ? 0 : remain);
			result.add(r);
		}
		return answer(result.toJSONString());
	}

	@PostMapping(value = "/stubs/jd/api/freight/getFreight", produces = "application/json;charset=UTF-8")
	public String freight(@RequestParam(value = "token", required = false) String token,
			@RequestParam(value = "sku", required = false) String sku, @RequestParam(value = "province", required = false) String province) {
		if (!this.token.equals(token)) {
			return WRONG_TOKEN;
		}
		JSONArray asked = null == sku || !sku.trim().startsWith("[") ? null : JSONArray.parseArray(sku);
		if (null == asked || asked.isEmpty() || null == province || province.isEmpty()) {
			return "{\"success\":false,\"resultCode\":\"3401\",\"resultMessage\":\"sku or area is wrong\",\"result\":null}";
		}
		int pieces = 0;
		for (int i = 0; i < asked.size(); i++) {
			Integer num = asked.getJSONObject(i).getInteger("num");
			pieces += null == num ? 1 : num;
		}
		JSONObject result = new JSONObject(true);
		result.put("freight", 5 + pieces);
		result.put("baseFreight", 5 + pieces);
		result.put("remoteRegionFreight", 0);
		result.put("remoteSku", "[]");
		return answer(result);
	}

	@PostMapping(value = "/stubs/jd/balance/put", produces = "application/json;charset=UTF-8")
	public String putBalance(@RequestBody String body) {
		JSONObject b = JSONObject.parseObject(body);
		synchronized (BALANCES) {
			BALANCES.put(b.getString("payType"), b);
		}
		return "{\"success\":true}";
	}

	@PostMapping(value = "/stubs/jd/api/price/getBalance", produces = "application/json;charset=UTF-8")
	public String balance(@RequestParam(value = "token", required = false) String token,
			@RequestParam(value = "payType", required = false) String payType) {
		if (!this.token.equals(token)) {
			return WRONG_TOKEN;
		}
		JSONObject b;
		synchronized (BALANCES) {
			b = BALANCES.get(payType);
		}
		if (null == b) {
			return "{\"success\":false,\"resultCode\":\"2001\",\"resultMessage\":\"payType is wrong\",\"result\":null}";
		}
		return answer(b.getBigDecimal("balance"));
	}

	@PostMapping(value = "/stubs/jd/api/price/getBalanceDetail", produces = "application/json;charset=UTF-8")
	public String balanceDetail(@RequestParam(value = "token", required = false) String token,
			@RequestParam(value = "pageNum", required = false) Integer pageNum,
			@RequestParam(value = "pageSize", required = false) Integer pageSize,
			@RequestParam(value = "orderId", required = false) String orderId) {
		if (!this.token.equals(token)) {
			return WRONG_TOKEN;
		}
		JSONArray rows = new JSONArray();
		synchronized (BALANCES) {
			for (JSONObject b : BALANCES.values()) {
				JSONArray detail = b.getJSONArray("detail");
				for (int i = 0; null != detail && i < detail.size(); i++) {
					if (null == orderId || orderId.equals(detail.getJSONObject(i).getString("orderId"))) {
						rows.add(detail.getJSONObject(i));
					}
				}
			}
		}
		int no = null == pageNum || pageNum < 1 ? 1 : pageNum;
		int size = null == pageSize || pageSize < 1 ? 20 : pageSize;
		JSONObject result = new JSONObject(true);
		result.put("total", rows.size());
		result.put("pageNo", no);
		result.put("pageSize", size);
		result.put("data", new JSONArray(rows.subList(Math.min((no - 1) * size, rows.size()), Math.min(no * size, rows.size()))));
		return answer(result);
	}
}
