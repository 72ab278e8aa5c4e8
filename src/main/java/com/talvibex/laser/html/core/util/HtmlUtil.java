package com.talvibex.laser.html.core.util;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Request parameters as the query maps the services take.
 */
public class HtmlUtil {

	/** page size of a paged query when the request gives no "rows" */
	public static final String DEFAULT_ROWS = "30";

	/**
	 * A request's parameter map (name to values) as name to value: one value as it stands, several
	 * joined with ","; blank values are left out, so they filter nothing.
	 */
	public static Map<String, Object> tranMap(Map<String, String[]> parameterMap) {
		Map<String, Object> map = new HashMap<String, Object>();
		if (null == parameterMap) {
			return map;
		}
		for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
			String[] values = entry.getValue();
			if (null == values || values.length == 0) {
				continue;
			}
			String value = values.length == 1 ? values[0] : String.join(",", values);
			if (null == value || value.trim().isEmpty()) {
				continue;
			}
			map.put(entry.getKey(), value);
		}
		return map;
	}

	/** the request's parameters, see {@link #tranMap(Map)} */
	public static Map<String, Object> getParameterMap(HttpServletRequest request) {
		return tranMap(request.getParameterMap());
	}

	/**
	 * The request's parameters for a paged query: "page" (from 1) and "rows" always set, defaults 1
	 * and {@link #DEFAULT_ROWS}.
	 */
	public static Map<String, Object> buildPageMap(HttpServletRequest request) {
		Map<String, Object> map = getParameterMap(request);
		if (!map.containsKey("page")) {
			map.put("page", "1");
		}
		if (!map.containsKey("rows")) {
			map.put("rows", DEFAULT_ROWS);
		}
		return map;
	}

	/** As {@link #buildPageMap(HttpServletRequest)}, without the named parameters (those a page reads itself) */
	public static Map<String, Object> buildPageMap(HttpServletRequest request, String[] excludes) {
		Map<String, Object> map = buildPageMap(request);
		if (null != excludes) {
			for (String name : excludes) {
				map.remove(name);
			}
		}
		return map;
	}

	/**
	 * The request's parameters for a paged query as the services take them: "startRow" and "rows"
	 * from the request's "page" (from 1) and "rows", defaults 1 and {@link #DEFAULT_ROWS}.
	 */
	public static Map<String, Object> buildPage(HttpServletRequest request) {
		Map<String, Object> map = buildPageMap(request);
		int rows = Integer.parseInt(String.valueOf(map.get("rows")));
		int page = Integer.parseInt(String.valueOf(map.get("page")));
		map.put("rows", rows);
		map.put("startRow", rows * (Math.max(page, 1) - 1));
		return map;
	}

	/**
	 * A query map with "page" (from 1, blank is 1) made paged as the services take it: "rows" (blank or 0 is 10),
	 * "startRow" and "endRow" set from them; a map without "page" is left as it is.
	 */
	public static void makePage(Map<String, Object> map) {
		if (null == map || null == map.get("page")) {
			return;
		}
		String page = String.valueOf(map.get("page"));
		if (page.trim().isEmpty()) {
			page = "1";
		}
		String rows = null == map.get("rows") ? "" : String.valueOf(map.get("rows"));
		if (rows.trim().isEmpty() || "0".equals(rows)) {
			rows = "10";
		}
		int r = Integer.parseInt(rows);
		int pg = Integer.parseInt(page);
		map.put("startRow", r * (pg - 1));
		map.put("endRow", r * pg);
		map.put("rows", r);
		map.put("page", pg);
	}
}
