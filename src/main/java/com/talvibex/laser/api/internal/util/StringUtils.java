package com.talvibex.laser.api.internal.util;

/**
 * Text checks of the open-api client.
 */
public class StringUtils {

	private StringUtils() {
	}

	/** null, "" or only white space */
	public static boolean isEmpty(String value) {
		return null == value || value.trim().isEmpty();
	}
}
