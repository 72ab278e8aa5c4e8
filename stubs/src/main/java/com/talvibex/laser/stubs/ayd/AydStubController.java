// Stands in for the outside store/goods system that 212_exdate mirrors through its Httpfacade
// (class tree, brands, direct and franchise stores); served by the program under /stubs/ayd/.
package com.talvibex.laser.stubs.ayd;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A small outside system: every call takes a JSON body and answers {"code":"200","total":n,"value":[...]}.
 * classTree answers the nodes whose parentCode is the request's parentCode ("0" when none),
 * classTreeAll every node; brand, storeInfoDirect and storeInfoCustomer answer page "page" of
 * size "size" (brands filtered by "name" when given).
 */
@RestController
public class AydStubController {

	private static final List<Map<String, Object>> CLASSES = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> BRANDS = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> DIRECT = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> CUSTOMER = new ArrayList<Map<String, Object>>();

	static {
		CLASSES.add(row("code", "C01", "name", "Milk powder", "parentCode", "0", "level", "1"));
		CLASSES.add(row("code", "C0101", "name", "Stage 1 milk", "parentCode", "C01", "level", "2"));
		CLASSES.add(row("code", "C02", "name", "Diapers", "parentCode", "0", "level", "1"));
		BRANDS.add(row("code", "B01", "name", "Little Tree"));
		BRANDS.add(row("code", "B02", "name", "Sunny Baby"));
		DIRECT.add(row("code", "S01", "name", "Harbour Road store", "parentCode", "P01", "parentName", "South region", "areaCode", "440100"));
		DIRECT.add(row("code", "S02", "name", "Park Street store", "parentCode", "P01", "parentName", "South region", "areaCode", "440100"));
		CUSTOMER.add(row("code", "F01", "name", "Riverside franchise", "parentCode", "P02", "parentName", "North region", "areaCode", "110100"));
	}

	private static Map<String, Object> row(String... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	@PostMapping(value = "/stubs/ayd/{call}", produces = "application/json;charset=UTF-8")
	public String call(@PathVariable("call") String call, @RequestBody(required = false) String body) {
		JSONObject req = body == null || body.trim().isEmpty() ? new JSONObject() : JSONObject.parseObject(body);
		List<Map<String, Object>> value = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> all;
		if ("classTree".equals(call)) {
			String parent = req.getString("parentCode") == null ? "0" : req.getString("parentCode");
			for (Map<String, Object> c : CLASSES) {
				if (parent.equals(c.get("parentCode"))) {
					value.add(c);
				}
			}
			return answer("200", value, value.size());
		} else if ("classTreeAll".equals(call)) {
			return answer("200", CLASSES, CLASSES.size());
		} else if ("brand".equals(call)) {
			all = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> b : BRANDS) {
				if (req.getString("name") == null || b.get("name").toString().contains(req.getString("name"))) {
					all.add(b);
				}
			}
		} else if ("storeInfoDirect".equals(call)) {
			all = DIRECT;
		} else if ("storeInfoCustomer".equals(call)) {
			all = CUSTOMER;
		} else {
			return answer("404", value, 0);
		}
		int page = req.getString("page") == null ? 1 : Integer.parseInt(req.getString("page"));
		int size = req.getString("size") == null ? all.size() : Integer.parseInt(req.getString("size"));
		for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
			value.add(all.get(i));
		}
		return answer("200", value, all.size());
	}

	private String answer(String code, List<Map<String, Object>> value, int total) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("code", code);
		m.put("total", String.valueOf(total));
		m.put("value", value);
		return JSONObject.toJSONString(m);
	}
}
