package com.talvibex.laser.boot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the tests of the back-end services that work in tenants of their own: codes made unique, maps of
 * name/value pairs sent, answers read as rows, pages and errors.
 */
abstract class ServiceCall extends RouterCall {

	static String uid(String p) {
		return p + System.nanoTime();
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i + 1 < kv.length; i += 2)
			m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> obj(String body) throws Exception {
		return (Map<String, Object>) read(body);
	}

	/** the rows of the page the api code answers for the query map */
	@SuppressWarnings("unchecked")
	List<Map<String, Object>> list(String code, Map<String, Object> m) throws Exception {
		return (List<Map<String, Object>>) obj(call(code, "map", m)).get("list");
	}

	static String subMsg(String body) throws Exception {
		return String.valueOf(error(body).get("subMsg"));
	}
}
