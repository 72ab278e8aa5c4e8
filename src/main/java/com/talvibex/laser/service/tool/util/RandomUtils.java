package com.talvibex.laser.service.tool.util;

import java.security.SecureRandom;

/**
 * Random codes of a given length and kind: verification codes (random service), card numbers and
 * passwords.
 */
public class RandomUtils {

	/** kind 0: digits only */
	public static final int TYPE_NUMBER = 0;
	/** kind 1: letters only */
	public static final int TYPE_LETTER = 1;
	/** kind 2: letters and digits */
	public static final int TYPE_MIXED = 2;

	private static final String NUMBERS = "0123456789";
	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private static final SecureRandom RANDOM = new SecureRandom();

	private RandomUtils() {
	}

	/**
	 * A code of length characters of the kind type (0 digits, 1 letters, 2 letters and digits;
	 * none given: digits); an empty string for no or a non-positive length.
	 */
	public static String generateRandom(Integer length, Integer type) {
		if (null == length || length <= 0) {
			return "";
		}
		String chars;
		if (null != type && type == TYPE_LETTER) {
			chars = LETTERS;
		} else if (null != type && type == TYPE_MIXED) {
			chars = NUMBERS + LETTERS;
		} else {
			chars = NUMBERS;
		}
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}
}
