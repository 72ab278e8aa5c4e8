package com.talvibex.laser.service.tool.util;

import java.nio.charset.StandardCharsets;

/**
 * BCD number helpers.
 */
public class BCDUtil {

	private BCDUtil() {
	}

	/**
	 * The decimal value of unpacked BCD digits given as ASCII, e.g. "0123" gives 123.
	 *
	 * @throws NumberFormatException when the bytes are not decimal digits
	 */
	public static int bcdAsciiToInt(byte[] ascii) {
		if (null == ascii || ascii.length == 0) {
			return 0;
		}
		return Integer.parseInt(new String(ascii, StandardCharsets.US_ASCII).trim());
	}
}
