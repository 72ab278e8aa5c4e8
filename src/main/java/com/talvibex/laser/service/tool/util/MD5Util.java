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

	/**
	 * A salted digest: a random 16-hex-digit salt followed by the MD5 (upper-case hex) of the
	 * text and the salt, 48 characters; null for null.
	 */
	public static String saltMD5(String text) {
		if (null == text) {
			return null;
		}
		String salt = DigestUtils.md5Hex(java.util.UUID.randomUUID().toString()).substring(0, 16).toUpperCase();
		return salt + MD5(text + salt);
	}

	/**
	 * Whether the text gives the salted digest made by {@link #saltMD5(String)}; false when
	 * either is null or the digest has not that shape.
	 */
	public static boolean saltMD5Verify(String text, String saltMd5) {
		if (null == text || null == saltMd5 || saltMd5.length() != 48) {
			return false;
		}
		String salt = saltMd5.substring(0, 16);
		return saltMd5.equalsIgnoreCase(salt + MD5(text + salt));
	}

	/**
	 * The MD5 digest of the UTF-8 bytes of the text, as 32 lower-case hex digits; null for null.
	 */
	public static String generate32md5(String text) {
		if (null == text) {
			return null;
		}
		return DigestUtils.md5Hex(text.getBytes(StandardCharsets.UTF_8));
	}
}
