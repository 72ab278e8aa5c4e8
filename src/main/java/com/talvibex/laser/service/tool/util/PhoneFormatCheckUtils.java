package com.talvibex.laser.service.tool.util;

import java.util.regex.Pattern;

/**
 * Phone number format checks.
 */
public class PhoneFormatCheckUtils {

	/** a mainland mobile number: 11 digits, 1 then 3-9 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private PhoneFormatCheckUtils() {
	}

	/**
	 * Whether the text is a mobile phone number; false for null.
	 */
	public static boolean isPhoneLegal(String str) {
		return null != str && MOBILE.matcher(str).matches();
	}
}
