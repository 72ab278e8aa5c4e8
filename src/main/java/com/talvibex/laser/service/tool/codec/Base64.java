package com.talvibex.laser.service.tool.codec;

/**
 * Base64 decoding (standard and URL-safe alphabets; line breaks and other characters outside
 * the alphabet are skipped), by commons-codec.
 */
public class Base64 {

	public Base64() {
	}

	/** Decodes Base64 bytes; null gives null. */
	public static byte[] decodeBase64(byte[] base64Data) {
		if (null == base64Data) {
			return null;
		}
		return org.apache.commons.codec.binary.Base64.decodeBase64(base64Data);
	}

	/** Decodes a Base64 string; null gives null. */
	public static byte[] decodeBase64(String base64String) {
		if (null == base64String) {
			return null;
		}
		return org.apache.commons.codec.binary.Base64.decodeBase64(base64String);
	}

	/** Encodes bytes as Base64 bytes (no line breaks); null gives null. */
	public static byte[] encodeBase64(byte[] binaryData) {
		if (null == binaryData) {
			return null;
		}
		return org.apache.commons.codec.binary.Base64.encodeBase64(binaryData);
	}

	/** Encodes bytes as a Base64 string (no line breaks); null gives null. */
	public static String encodeBase64String(byte[] binaryData) {
		if (null == binaryData) {
			return null;
		}
		return org.apache.commons.codec.binary.Base64.encodeBase64String(binaryData);
	}
}
