/*
 * Turns a string into standard padded Base64 and passes null through unchanged.
 */
package com.talvibex.laser.service.adapter.fuji.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Base64 of a text's UTF-8 bytes. */
public class Base64Util {

	public static String encodeBase64ToString(String text) {
		if (null == text) {
			return null;
		}
		// For "hi", the bytes 0x68 0x69 give "aGk=".
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}
}
