package com.talvibex.laser.service.tool.util;

import java.util.regex.Pattern;

/**
 * Tells whether a login name is a mobile phone number (mainland China: 11 digits from 13x to 19x;
 * Hong Kong: 8 digits starting 5, 6, 8 or 9), so logins can look the user up by phone.
 */
public class PhoneFormatCheckUtils {

	private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	private static final Pattern HK_PHONE = Pattern.compile("^[5689]\\d{7}$");

	public static boolean isPhoneLegal(String str) {
		return isChinaPhoneLegal(str) || isHKPhoneLegal(str);
	}

	public static boolean isChinaPhoneLegal(String str) {
		return null != str && CHINA_PHONE.matcher(str).matches();
	}

	public static boolean isHKPhoneLegal(String str) {
		return null != str && HK_PHONE.matcher(str).matches();
	}
}
