/*
 * Hashes a text's UTF-8 bytes with SHA-256 into 64 lower-case hex characters.
 */
package com.talvibex.laser.service.adapter.oms.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The SHA-256 of a text (UTF-8) in lower-case hex. */
public class SHA256Util {

	public static String getSHA256String(String str) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			// %02x keeps leading zeros, so byte 0x0a gives 0a and the length stays 64.
			for (byte b : hash)
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
