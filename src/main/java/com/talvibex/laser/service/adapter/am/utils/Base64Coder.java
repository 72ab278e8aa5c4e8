package com.talvibex.laser.service.adapter.am.utils;

import java.util.Base64;

/**
 * Base64 text of bytes (the AM token).
 */
public class Base64Coder {

	public static String encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}
}
