package com.talvibex.laser.service.ext.channel.haihang.util;

/**
 * Base64 text of bytes and back (line breaks in the text are skipped).
 */
public class Base64 {

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String data) {
		return java.util.Base64.getMimeDecoder().decode(data);
	}
}
