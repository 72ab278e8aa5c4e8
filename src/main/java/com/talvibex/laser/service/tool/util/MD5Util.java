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
	 * A salted digest of the password: 32 hex digits of MD5(password + salt) followed by the 16
	 * hex digits of a random salt.
	 */
	public static String saltMD5(String password) {
		if (null == password) {
			return null;
		}
		byte[] bytes = new byte[8];
		new java.security.SecureRandom().nextBytes(bytes);
		String salt = org.apache.commons.codec.binary.Hex.encodeHexString(bytes);
		return DigestUtils.md5Hex((password + salt).getBytes(StandardCharsets.UTF_8)) + salt;
	}

	/**
	 * True when the password gives the salted digest (as {@link #saltMD5(String)} makes it).
	 */
	public static boolean saltMD5Verify(String password, String saltDigest) {
		if (null == password || null == saltDigest || saltDigest.length() != 48) {
			return false;
		}
		String salt = saltDigest.substring(32);
		String digest = DigestUtils.md5Hex((password + salt).getBytes(StandardCharsets.UTF_8));
		return digest.equals(saltDigest.substring(0, 32));
	}
}
