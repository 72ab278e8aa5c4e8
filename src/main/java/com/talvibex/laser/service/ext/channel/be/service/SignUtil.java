package com.talvibex.laser.service.ext.channel.be.service;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * The sign of a "be" call: its fields but sign sorted by name as k=v joined by "&amp;" (the
 * channel's secret among them when the call carries it, else the config's "secret" added), MD5 in
 * upper-case hex.
 */
public class SignUtil {

	public static String getSign(Map<String, Object> paramMap, Map<String, String> configMap) {
		Map<String, Object> sorted = new TreeMap<String, Object>(paramMap);
		sorted.remove("sign");
		if (!sorted.containsKey("secret") && null != configMap.get("secret")) {
			sorted.put("secret", configMap.get("secret"));
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : sorted.entrySet()) {
			sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
		}
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return "ERROR";
		}
	}
}
