package com.talvibex.laser.service.ext.channel.zihexin.util;

import java.util.Base64;

/**
 * Base64 of the request fields (data, keyPass).
 */
public class Base64Util {

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String text) {
		return Base64.getDecoder().decode(text);
	}
}
