/*
 * Turns text into lower-case initials: getFirstLetter walks the characters and keeps ASCII
 * letters, while letterOf encodes every other character in GB2312 and finds its position in the
 * range table.
 */
package com.talvibex.laser.service.basicsetting.domain;

import java.nio.charset.Charset;

/**
 * 汉字拼音首字母：按 GB2312 一级汉字（按拼音排序）的区位码分段取首字母。
 */
public class FirstLetterUtils {

	private static final Charset GB2312 = Charset.forName("GB2312");

	/** 区位码上各字母段的起点，最后一个为一级汉字的终点 */
	private static final int[] SEC_POS_VALUE = { 1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
			3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590 };

	private static final String[] FIRST_LETTER = { "a", "b", "c", "d", "e", "f", "g", "h", "j", "k", "l", "m", "n",
			"o", "p", "q", "r", "s", "t", "w", "x", "y", "z" };

	/**
	 * The lower-case first letter of each character of the text: ASCII letters as they are, GB2312
	 * level-1 characters by their pinyin; other characters give nothing.
	 */
	public String getFirstLetter(String chinese) {
		if (null == chinese || chinese.trim().length() == 0) {
			return "";
		}
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < chinese.length(); i++) {
			char ch = chinese.charAt(i);
			// For example, "Ab 1" gives "ab", because the space and the digit are below 128 but
			// are not letters.
			if (ch < 128) {
				if (Character.isLetter(ch)) {
					buffer.append(Character.toLowerCase(ch));
				}
				continue;
			}
			buffer.append(letterOf(ch));
		}
		return buffer.toString();
	}

	private String letterOf(char ch) {
		byte[] bytes = String.valueOf(ch).getBytes(GB2312);
		if (bytes.length < 2) {
			return "";
		}
		// Each GB2312 byte is 160 plus the zone or position number, so the pair 0xB0 0xA1 gives 16
		// * 100 + 1 = 1601, the start of the first range, and therefore "a".
		int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
		for (int i = 0; i < FIRST_LETTER.length; i++) {
			// FIRST_LETTER is one entry shorter than SEC_POS_VALUE, so SEC_POS_VALUE[i + 1] stays
			// in bounds; codes below 1601 or from 5590 up match no range and give nothing.
			if (code >= SEC_POS_VALUE[i] && code < SEC_POS_VALUE[i + 1]) {
				return FIRST_LETTER[i];
			}
		}
		return "";
	}
}
