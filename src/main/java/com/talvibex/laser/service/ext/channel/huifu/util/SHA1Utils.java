package com.talvibex.laser.service.ext.channel.huifu.util;

import java.security.MessageDigest;

/**
 * SHA-1 of a text in UTF-8 as lower-case hex (the token of HttpClientUtil's signed calls).
 */
public class SHA1Utils {

	public static String getSha1(String str) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(str.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return null;
		}
	}
}
