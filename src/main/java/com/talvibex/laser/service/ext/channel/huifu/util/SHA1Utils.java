package com.talvibex.laser.service.ext.channel.huifu.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 of the signed string of HttpClientUtil (the token header), as lower-case hex.
 */
public class SHA1Utils {

	public static String getSha1(String str) {
		if (null == str) {
			return null;
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
