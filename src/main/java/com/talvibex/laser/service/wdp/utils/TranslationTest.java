package com.talvibex.laser.service.wdp.utils;

/** Turns \\uXXXX escapes in a text into the characters they stand for; other text stays as it is. */
public class TranslationTest {

	public static String convertUnicode(String ori) {
		if (null == ori) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < ori.length()) {
			char c = ori.charAt(i);
			if (c == '\\' && i + 5 < ori.length() && ori.charAt(i + 1) == 'u') {
				try {
					sb.append((char) Integer.parseInt(ori.substring(i + 2, i + 6), 16));
					i += 6;
					continue;
				} catch (NumberFormatException e) {
					// not an escape: keep the text
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}
}
