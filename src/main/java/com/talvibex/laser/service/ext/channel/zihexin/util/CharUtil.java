package com.talvibex.laser.service.ext.channel.zihexin.util;

import java.security.SecureRandom;

/**
 * Random texts: the one-time AES password of each request.
 */
public class CharUtil {

	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	/** length random letters and digits. */
	public static String createRandomStr(int length) {
		StringBuilder text = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			text.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
		}
		return text.toString();
	}
}
