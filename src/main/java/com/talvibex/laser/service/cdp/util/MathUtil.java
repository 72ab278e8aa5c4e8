package com.talvibex.laser.service.cdp.util;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Short random codes (coupon numbers).
 */
public class MathUtil {

	private static final String CHARS = "0123456789ABCDEFGHJKLMNPQRSTUVWXYZ";

	/**
	 * A random code of upper-case letters and digits: prefix (none when null) followed by length
	 * characters (12 when null).
	 */
	public static String generateShortCode(String prefix, Integer length) {
		int n = null == length ? 12 : length;
		StringBuilder sb = new StringBuilder(null == prefix ? "" : prefix);
		ThreadLocalRandom r = ThreadLocalRandom.current();
		for (int i = 0; i < n; i++) {
			sb.append(CHARS.charAt(r.nextInt(CHARS.length())));
		}
		return sb.toString();
	}
}
