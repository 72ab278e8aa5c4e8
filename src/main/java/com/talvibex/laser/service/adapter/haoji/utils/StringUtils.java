package com.talvibex.laser.service.adapter.haoji.utils;

/**
 * Blank checks for the product center's answers and settings.
 */
public class StringUtils {

	public static boolean isBlank(String str) {
		return null == str || str.trim().isEmpty();
	}
}
