/*
 * Pairs the arguments in order, later duplicate keys win, and an odd last argument is dropped:
 * toMap("a","1","b") gives {a=1}.
 */
package com.talvibex.laser.service.activiti.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 键值成对组成 Map。
 */
public class UtilMisc {

	public static Map<String, String> toMap(String... pairs) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}
}
