package com.talvibex.laser.service.ext.channel.haihang.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * The text a request is signed over: its fields sorted by name as name=value joined by "&amp;".
 */
public class Pboc3desmac {

	public static String sort(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
		}
		return sb.toString();
	}
}
