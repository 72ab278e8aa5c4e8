package com.talvibex.laser.service.tool.util;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 digests.
 */
public class MD5Util {

	private MD5Util() {
	}

	/**
	 * The MD5 digest of the UTF-8 bytes of the text, as 32 upper-case hex digits; null for null.
	 */
	public static String MD5(String text) {
		if (null == text) {
			return null;
		}
		return DigestUtils.md5Hex(text.getBytes(StandardCharsets.UTF_8)).toUpperCase();
	}
}
