package com.talvibex.laser.service.adapter.zq.utils;

import java.util.Map;
import java.util.TreeMap;

/** The sign text of a request (DmRefundRequest): its fields in ASCII order of the keys, "k=v" joined by "&", blank values left out. */
public class ASCIIUtils {

	public static String stringToAscii(Map<String, String> map) {
		StringBuilder sb = new StringBuilder();
		if (null == map)
			return sb.toString();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(map).entrySet()) {
			if (null == e.getValue() || e.getValue().isEmpty())
				continue;
			if (sb.length() > 0)
				sb.append('&');
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.toString();
	}
}
