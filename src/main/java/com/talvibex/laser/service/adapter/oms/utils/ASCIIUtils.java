package com.talvibex.laser.service.adapter.oms.utils;

import java.util.Map;
import java.util.TreeMap;

/** The sign text of a request: its parameters in ASCII order of their names, as k1=v1&k2=v2. */
public class ASCIIUtils {

	public static String stringToAscii(Map<String, String> map) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(map).entrySet()) {
			if (null == entry.getValue() || entry.getValue().isEmpty())
				continue;
			if (text.length() > 0)
				text.append("&");
			text.append(entry.getKey()).append("=").append(entry.getValue());
		}
		return text.toString();
	}
}
