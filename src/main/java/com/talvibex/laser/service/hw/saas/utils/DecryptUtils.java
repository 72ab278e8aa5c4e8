package com.talvibex.laser.service.hw.saas.utils;

/**
 * Decrypts the mobile phone or e-mail the marketplace sends encrypted (as TokenUtils
 * encrypts).
 */
public class DecryptUtils {

	private DecryptUtils() {
	}

	/** The plain text, or null when it cannot be decrypted with the key. */
	public static String decryptMobilePhoneOrEMail(String accessKey, String encryptStr, int encryptType) {
		return TokenUtils.decryptContent(encryptStr, accessKey, encryptType);
	}
}
