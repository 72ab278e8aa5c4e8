package com.talvibex.laser.service.tool.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AES with a text key of 16, 24 or 32 bytes (UTF-8), ECB mode with PKCS5 padding; the cipher
 * text is Base64. encrypt and decrypt answer null when the value or key is null or unfit.
 */
public class AESUtil {

	private static final Logger logger = LoggerFactory.getLogger(AESUtil.class);

	private static final String ALGORITHM = "AES";

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private AESUtil() {
	}

	public static String encrypt(String content, String key) {
		if (null == content || null == key) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
			return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			logger.error("AESUtil.encrypt", e);
			return null;
		}
	}

	public static String decrypt(String content, String key) {
		if (null == content || null == key) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
			return new String(cipher.doFinal(Base64.getDecoder().decode(content.trim())), StandardCharsets.UTF_8);
		} catch (Exception e) {
			logger.error("AESUtil.decrypt", e);
			return null;
		}
	}

	/**
	 * Prints the value, its cipher text and the value decrypted again (a manual check of a key).
	 */
	public static void test(String content, String key) throws UnsupportedEncodingException {
		System.out.println("原文：" + content + " (" + content.getBytes("UTF-8").length + " bytes)");
		String encrypt = encrypt(content, key);
		System.out.println("密文：" + encrypt);
		System.out.println("解密：" + decrypt(encrypt, key));
	}
}
