package com.talvibex.laser.service.tool.util;

/**
 * Builds cache keys from parts: the parts' texts joined by "-", e.g. genToken("a.b", "1.0") gives
 * "a.b-1.0" and genToken("a.b", "1.0", "1") gives "a.b-1.0-1". A null part is written as "null".
 */
public class TokenUtil {

	static final String SEP = "-";

	private TokenUtil() {
	}

	public static String genToken(Object... parts) {
		if (null == parts || parts.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				sb.append(SEP);
			}
			sb.append(parts[i]);
		}
		return sb.toString();
	}
}
