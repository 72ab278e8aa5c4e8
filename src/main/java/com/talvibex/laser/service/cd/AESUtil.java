package com.talvibex.laser.service.cd;

/**
 * The card passwords' AES with the card's key: the service util's.
 */
public class AESUtil {

	public static String encrypt(String content, String key) {
		return com.talvibex.laser.service.tool.util.AESUtil.encrypt(content, key);
	}

	public static String decrypt(String content, String key) {
		return com.talvibex.laser.service.tool.util.AESUtil.decrypt(content, key);
	}
}
