package com.talvibex.laser.bus.ext.data.gst.util;

/**
 * The AES texts (Base64) of the toll-road app's invoice and supplier answers (AES256ECB).
 */
public class EncryptUtil {

	public static String aesEncrypt(String content, String key) throws Exception {
		return AES256ECB.Encrypt(content, key);
	}

	public static String aesDecrypt(String content, String key) throws Exception {
		return AES256ECB.Decrypt(content, key);
	}
}
