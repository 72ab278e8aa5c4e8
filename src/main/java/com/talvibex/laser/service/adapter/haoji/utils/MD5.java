package com.talvibex.laser.service.adapter.haoji.utils;

import java.security.MessageDigest;

/**
 * The product center's request sign: the MD5 hex of the text followed by the secret.
 */
public class MD5 {

	public static String getRequestToMD5(String text, String secret, String charset) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest((text + (null == secret ? "" : secret)).getBytes(charset))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
