package com.talvibex.laser.service.ext.channel.discom.util;

/**
 * Drops the characters outside the Basic Multilingual Plane (emoji) from a channel's text, which a
 * utf8 column cannot hold.
 */
public class EmojiUtil {

	public static String filterEmoji(String source) {
		if (null == source) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		source.codePoints().filter(c -> c <= 0xFFFF).forEach(sb::appendCodePoint);
		return sb.toString();
	}

	public static String removeEmoji(String source) {
		return filterEmoji(source);
	}
}
