package com.talvibex.laser.service.adapter.am.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA1 of a text with a key (the AM data sign), UTF-8.
 */
public class HMACSHA1Util {

	public static byte[] HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(encryptKey.getBytes("UTF-8"), "HmacSHA1"));
		return mac.doFinal(encryptText.getBytes("UTF-8"));
	}
}
