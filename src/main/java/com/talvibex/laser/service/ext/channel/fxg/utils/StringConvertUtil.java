package com.talvibex.laser.service.ext.channel.fxg.utils;

/**
 * 字符串转换
 */
public class StringConvertUtil {

	/**
	 * The value's text; null stays null.
	 */
	public static String valueOf(Object value) {
		return null == value ? null : String.valueOf(value);
	}

	/**
	 * The text without the characters that take four bytes in UTF-8 (emoji and other supplementary
	 * characters), which a utf8 (not utf8mb4) column cannot hold; null stays null.
	 */
	public static String filterUtf8mb4(String text) {
		if (null == text) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		text.codePoints().filter(c -> c <= 0xFFFF).forEach(sb::appendCodePoint);
		return sb.toString();
	}
}
