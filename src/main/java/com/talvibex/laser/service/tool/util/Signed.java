package com.talvibex.laser.service.tool.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * The check code of a request sent to a device platform (ElevatorJsonHttpInvokeService): the MD5
 * of its parameters sorted by name, "name=value" joined by "&", without "sign" and null values.
 */
public class Signed {

	public static String getSignString(Map<String, ?> params) {
		StringBuilder content = new StringBuilder();
		if (null != params) {
			for (Map.Entry<String, ?> e : new TreeMap<String, Object>(params).entrySet()) {
				if ("sign".equals(e.getKey()) || null == e.getValue()) {
					continue;
				}
				content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
			}
		}
		return MD5Util.MD5(content.toString());
	}
}
