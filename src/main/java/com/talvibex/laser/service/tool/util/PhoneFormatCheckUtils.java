package com.talvibex.laser.service.tool.util;

import java.util.regex.Pattern;

/**
 * Checks of phone number formats.
 */
public class PhoneFormatCheckUtils {

	private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * True for a mainland mobile number: 11 digits starting with 13-19.
	 */
	public static boolean isPhoneLegal(String str) {
		return null != str && CHINA_MOBILE.matcher(str).matches();
	}
}
