package com.talvibex.laser.service.tool.util;

/**
 * Text checks of the platform (blank means null, empty or only whitespace).
 */
public class StringUtils {

	private StringUtils() {
	}

	public static boolean isBlank(String str) {
		return org.apache.commons.lang3.StringUtils.isBlank(str);
	}

	/** whether the text is a mobile phone number: 11 digits starting with 1 */
	public static boolean isMobileNO(String str) {
		return null != str && str.matches("1[3-9]\\d{9}");
	}

	/** the text without leading and trailing whitespace; "" for null */
	public static String stripToEmpty(String str) {
		return org.apache.commons.lang3.StringUtils.stripToEmpty(str);
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	/** True when both are null or both hold the same text. */
	public static boolean equals(String str1, String str2) {
		return null == str1 ? null == str2 : str1.equals(str2);
	}

	/** True for null or "" only. */
	public static boolean isEmpty(String str) {
		return null == str || str.isEmpty();
	}

	/** True when any of the texts is blank (or none is given). */
	public static boolean isBlankLoop(String... strs) {
		if (null == strs || strs.length == 0) {
			return true;
		}
		for (String str : strs) {
			if (isBlank(str)) {
				return true;
			}
		}
		return false;
	}

	/** The text, or the default when the text is blank. */
	public static String defaultIfBlank(String str, String defaultStr) {
		return isBlank(str) ? defaultStr : str;
	}

	/** The text padded on the left with the character up to the length; longer text stays as it is. */
	public static String fillLeft(String str, char ch, int len) {
		StringBuilder sb = new StringBuilder();
		for (int i = null == str ? 0 : str.length(); i < len; i++) {
			sb.append(ch);
		}
		return sb.append(null == str ? "" : str).toString();
	}

	/** A value of any type (322_file passes an Integer): blank when null or its text is blank. */
	public static boolean isBlank(Object obj) {
		return null == obj || isBlank(obj.toString());
	}

	/** True when the text is only Unicode digits ("12"); null, "" and "12x3" are not. */
	public static boolean isNumeric(String str) {
		return org.apache.commons.lang3.StringUtils.isNumeric(str);
	}

	/** True when every given text is not blank; isNotBlankLoop("a", " ") is false. */
	public static boolean isNotBlankLoop(String... strs) {
		if (null == strs) {
			return false;
		}
		for (String str : strs) {
			if (isBlank(str)) {
				return false;
			}
		}
		return true;
	}

	/** True when the text, trimmed, is a JSON object ("{...}"), as 356_job reads error answers; null is not. */
	public static boolean isMapJson(String str) {
		if (isBlank(str)) {
			return false;
		}
		String s = str.trim();
		return s.startsWith("{") && s.endsWith("}");
	}

	/** True when any of the texts is blank (as isBlankLoop). */
	public static boolean hasBlank(String... strs) {
		return isBlankLoop(strs);
	}

	/** True unless null or "". */
	public static boolean areNotEmpty(String... strs) {
		if (strs == null) {
			return false;
		}
		for (String str : strs) {
			if (isEmpty(str)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/** True when the text is not blank and every character is a letter (397_pattem reads a code's number part with it). */
	public static boolean isAllChar(String str) {
		if (isBlank(str)) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isLetter(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
