package com.talvibex.laser.service.tool.util;

/**
 * Conversion between ASCII hex digits and packed BCD (two digits a byte, high nibble first), as
 * used by the length headers and frames of the TCP gateway. Digits a-f / A-F are packed as
 * 10-15, so hex strings such as "fffe05" pack too.
 */
public class BCDASCIIUtil {

	private static final byte[] DIGITS = "0123456789ABCDEF".getBytes();

	private BCDASCIIUtil() {
	}

	/**
	 * Packs the ASCII digits into BCD; an odd count is padded with a leading 0, so "123" gives
	 * 0x01 0x23.
	 */
	public static byte[] fromASCIIToBCD(byte[] ascii) {
		if (null == ascii) {
			return null;
		}
		int len = ascii.length;
		int pad = len % 2;
		byte[] bcd = new byte[(len + pad) / 2];
		for (int i = 0; i < len; i++) {
			int pos = i + pad;
			int nibble = nibble(ascii[i]);
			if (pos % 2 == 0) {
				bcd[pos / 2] |= (byte) (nibble << 4);
			} else {
				bcd[pos / 2] |= (byte) nibble;
			}
		}
		return bcd;
	}

	/**
	 * Unpacks asciiLen digits from the BCD bytes starting at offset. When asciiLen is odd and
	 * rightAlign is true the first (pad) nibble is skipped, otherwise the last nibble is.
	 */
	public static byte[] fromBCDToASCII(byte[] bcd, int offset, int asciiLen, boolean rightAlign) {
		if (null == bcd) {
			return null;
		}
		byte[] ascii = new byte[asciiLen];
		int start = (rightAlign && asciiLen % 2 == 1) ? 1 : 0;
		for (int i = 0; i < asciiLen; i++) {
			int pos = i + start;
			int b = bcd[offset + pos / 2] & 0xff;
			int nibble = (pos % 2 == 0) ? (b >> 4) : (b & 0x0f);
			ascii[i] = DIGITS[nibble];
		}
		return ascii;
	}

	/**
	 * Packs ascLen ASCII digits of the text from ascOffset; an odd count is padded with a 0 nibble
	 * in front when rightAlign is true, behind otherwise ("123": 0x01 0x23 or 0x12 0x30).
	 */
	public static byte[] fromASCIIToBCD(String ascii, int ascOffset, int ascLen, boolean rightAlign) {
		if (null == ascii) {
			return null;
		}
		return fromASCIIToBCD(ascii.getBytes(), ascOffset, ascLen, rightAlign);
	}

	/**
	 * As fromASCIIToBCD(String, int, int, boolean), on bytes.
	 */
	public static byte[] fromASCIIToBCD(byte[] ascii, int ascOffset, int ascLen, boolean rightAlign) {
		if (null == ascii) {
			return null;
		}
		int pad = (rightAlign && ascLen % 2 == 1) ? 1 : 0;
		byte[] bcd = new byte[(ascLen + 1) / 2];
		for (int i = 0; i < ascLen; i++) {
			int pos = i + pad;
			int nibble = nibble(ascii[ascOffset + i]);
			if (pos % 2 == 0) {
				bcd[pos / 2] |= (byte) (nibble << 4);
			} else {
				bcd[pos / 2] |= (byte) nibble;
			}
		}
		return bcd;
	}

	/**
	 * As fromASCIIToBCD(byte[], int, int, boolean), written into bcd from bcdOffset.
	 */
	public static void fromASCIIToBCD(byte[] ascii, int ascOffset, int ascLen, byte[] bcd, int bcdOffset,
			boolean rightAlign) {
		byte[] packed = fromASCIIToBCD(ascii, ascOffset, ascLen, rightAlign);
		if (null == packed || null == bcd) {
			return;
		}
		System.arraycopy(packed, 0, bcd, bcdOffset, packed.length);
	}

	/**
	 * Unpacks every nibble of the bytes into ASCII hex digits (0x01 0x2f gives "012F").
	 */
	public static byte[] fromBCDToASCII(byte[] bcd) {
		if (null == bcd) {
			return null;
		}
		return fromBCDToASCII(bcd, 0, bcd.length * 2, false);
	}

	/**
	 * fromBCDToASCII(byte[]) as a text.
	 */
	public static String fromBCDToASCIIString(byte[] bcd) {
		if (null == bcd) {
			return null;
		}
		return new String(fromBCDToASCII(bcd));
	}

	/**
	 * fromBCDToASCII(byte[], int, int, boolean) as a text.
	 */
	public static String fromBCDToASCIIString(byte[] bcd, int offset, int asciiLen, boolean rightAlign) {
		if (null == bcd) {
			return null;
		}
		return new String(fromBCDToASCII(bcd, offset, asciiLen, rightAlign));
	}

	private static int nibble(byte c) {
		if (c >= '0' && c <= '9') {
			return c - '0';
		}
		if (c >= 'a' && c <= 'f') {
			return c - 'a' + 10;
		}
		if (c >= 'A' && c <= 'F') {
			return c - 'A' + 10;
		}
		// other characters keep their low nibble, as plain BCD packing does
		return c & 0x0f;
	}
}
