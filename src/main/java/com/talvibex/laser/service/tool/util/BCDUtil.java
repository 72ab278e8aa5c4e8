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

	/**
	 * Writes the value as packed BCD into the whole of dest, right-aligned and zero-padded, e.g.
	 * 123 into 2 bytes gives 0x01 0x23; digits that do not fit are dropped from the left.
	 */
	public static void intToBCD(byte[] dest, int value) {
		if (null == dest) {
			return;
		}
		int v = Math.abs(value);
		for (int i = dest.length - 1; i >= 0; i--) {
			int low = v % 10;
			v /= 10;
			int high = v % 10;
			v /= 10;
			dest[i] = (byte) ((high << 4) | low);
		}
	}

	/**
	 * The bytes as hex digits, two a byte, upper case (BCD bytes 0x01 0x23 give "0123").
	 */
	public static String byteToHexString(byte[] bytes) {
		if (null == bytes) {
			return null;
		}
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0x0f, 16)));
			sb.append(Character.toUpperCase(Character.forDigit(b & 0x0f, 16)));
		}
		return sb.toString();
	}
}
