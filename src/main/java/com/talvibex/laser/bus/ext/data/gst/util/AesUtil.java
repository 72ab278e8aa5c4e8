package com.talvibex.laser.bus.ext.data.gst.util;

/**
 * The toll-road app's AES texts in Base64 (AES256ECB): with a given key, or with the default
 * tenant's setting gst-secretkey, the key HttpClientUtil encrypts with.
 */
public class AesUtil {

	public static String encryptToBase64(String content, String key) {
		try {
			return AES256ECB.Encrypt(content, key);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String encryptToBase64(String content) {
		return encryptToBase64(content, HttpClientUtil.getDdFalgSetting(null, "gst", "secretkey"));
	}

	public static String decryptFormBase64ToString(String content, String key) {
		try {
			return AES256ECB.Decrypt(content, key);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String decryptFormBase64ToString(String content) {
		return decryptFormBase64ToString(content, HttpClientUtil.getDdFalgSetting(null, "gst", "secretkey"));
	}
}
