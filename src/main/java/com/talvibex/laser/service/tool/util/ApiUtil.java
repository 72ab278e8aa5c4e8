package com.talvibex.laser.service.tool.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads an api target written as {@link TokenUtil#genToken} writes router keys:
 * "code-version-dire", e.g. "am.appmanage.queryApi-1.0-0".
 */
public class ApiUtil {

	private ApiUtil() {
	}

	/**
	 * Splits the target into "appapiCode", "appapiVersion" and "routerDire". The last two parts
	 * are the version and the direction, the rest is the code; with two parts they are the code
	 * and the version, with one part it is the code. Parts that are not given are left out of the
	 * map; a blank target gives an empty map.
	 */
	public static Map<String, String> getApiMap(String api) {
		Map<String, String> map = new HashMap<String, String>();
		if (StringUtils.isBlank(api)) {
			return map;
		}
		String[] parts = api.trim().split(TokenUtil.SEP);
		if (parts.length >= 3) {
			StringBuilder code = new StringBuilder(parts[0]);
			for (int i = 1; i < parts.length - 2; i++) {
				code.append(TokenUtil.SEP).append(parts[i]);
			}
			map.put("appapiCode", code.toString());
			map.put("appapiVersion", parts[parts.length - 2]);
			map.put("routerDire", parts[parts.length - 1]);
		} else if (parts.length == 2) {
			map.put("appapiCode", parts[0]);
			map.put("appapiVersion", parts[1]);
		} else {
			map.put("appapiCode", parts[0]);
		}
		return map;
	}
}
