// Stands in for the product center (api/upc/getBizData, api/upc/detail) that 081_haoji's
// GoodsInfotServiceImpl.saveGoodsInfo pulls goods from; served under /stubs/haoji/.
package com.talvibex.laser.stubs.haoji;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small product center: products are put with POST /stubs/haoji/product/put (JSON id, code,
 * name and any detail fields). POST /stubs/haoji/api/upc/getBizData (JSON fullname, data,
 * condition; header sign = MD5 hex of the fields sorted by name as "k=v&k=v", objects as JSON,
 * followed by the secret, the setting haoji.secret) answers {"data":[{id, productApplyRange_id,
 * productApplyRange_isCreator, productApplyRange_isApplied}]}; GET /stubs/haoji/api/upc/detail
 * (billnum, access_token, id, productApplyRangeId, isCreator, isApplied; header sign = MD5 hex of
 * "data=" + the whole address + the secret) answers {"code":"200","data":{the product}}. A wrong
 * sign or token gives {"code":"401"}; GET /stubs/haoji/asked lists the ids whose details were asked.
 */
@RestController
public class HaojiStubController {

	private static final List<JSONObject> PRODUCTS = new ArrayList<JSONObject>();
	private static final List<String> ASKED = new ArrayList<String>();

	@Value("${haoji.secret:}")
	private String secret;

	@Value("${haoji.token:}")
	private String token;

	@PostMapping(value = "/stubs/haoji/product/put", produces = "application/json;charset=UTF-8")
	public String put(@RequestBody String body) {
		JSONObject p = JSONObject.parseObject(body);
		if (null == p.get("id")) {
			return "{\"code\":\"400\",\"message\":\"id is empty\"}";
		}
		synchronized (PRODUCTS) {
			PRODUCTS.add(p);
		}
		return "{\"code\":\"200\"}";
	}

	@PostMapping(value = "/stubs/haoji/api/upc/getBizData", produces = "application/json;charset=UTF-8")
	public String getBizData(@RequestParam(value = "access_token", required = false) String accessToken,
			@RequestHeader(value = "sign", required = false) String sign, @RequestBody String body) {
		JSONObject params = JSONObject.parseObject(body, Feature.OrderedField);
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Object> e : new TreeMap<String, Object>(params).entrySet()) {
			Object v = e.getValue();
			text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append("=")
					.append(v instanceof JSONObject || v instanceof JSONArray ? JSONObject.toJSONString(v) : v);
		}
		if (!token.equals(accessToken) || !md5(text + secret).equals(sign)) {
			return "{\"code\":\"401\",\"message\":\"sign error\"}";
		}
		JSONArray data = new JSONArray();
		synchronized (PRODUCTS) {
			for (JSONObject p : PRODUCTS) {
				JSONObject row = new JSONObject();
				row.put("id", p.get("id"));
				row.put("productApplyRange_id", "R" + p.get("id"));
				row.put("productApplyRange_isCreator", true);
				row.put("productApplyRange_isApplied", true);
				data.add(row);
			}
		}
		JSONObject a = new JSONObject();
		a.put("code", "200");
		a.put("data", data);
		return a.toJSONString();
	}

	@GetMapping(value = "/stubs/haoji/api/upc/detail", produces = "application/json;charset=UTF-8")
	public String detail(HttpServletRequest request, @RequestParam(value = "access_token", required = false) String accessToken,
			@RequestParam String id, @RequestHeader(value = "sign", required = false) String sign) {
		String url = request.getRequestURL() + "?" + request.getQueryString();
		if (!token.equals(accessToken) || !md5("data=" + url + secret).equals(sign)) {
			return "{\"code\":\"401\",\"message\":\"sign error\"}";
		}
		synchronized (PRODUCTS) {
			ASKED.add(id);
			for (JSONObject p : PRODUCTS) {
				if (id.equals(String.valueOf(p.get("id")))) {
					JSONObject a = new JSONObject();
					a.put("code", "200");
					a.put("data", p);
					return a.toJSONString();
				}
			}
		}
		return "{\"code\":\"404\",\"message\":\"no product\"}";
	}

	@GetMapping(value = "/stubs/haoji/asked", produces = "application/json;charset=UTF-8")
	public String asked() {
		synchronized (PRODUCTS) {
			return JSONArray.toJSONString(ASKED);
		}
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
