/*
 * Static AES helpers: encrypt and desEncrypt each build a fresh cipher through cipher, run it once
 * and wrap the result in Base64 or UTF-8 text.
 */
package com.talvibex.laser.service.adapter.webshop.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * The MDM's data encryption: AES/CBC/PKCS5Padding, the key's UTF-8 bytes (16) as key and IV, the
 * cipher text in Base64. A failure is logged and gives null.
 */
public class AESUtils {

	private static final SupperLogUtil logger = new SupperLogUtil(AESUtils.class);

	public static String encrypt(String data, String key) {
		try {
			return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key)
					.doFinal(data.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			logger.error("webshop.AESUtils.encrypt", e);
			return null;
		}
	}

	public static String desEncrypt(String data, String key) {
		try {
			// Whitespace around the Base64 text is trimmed before decoding; a null argument throws
			// inside the try and so also yields null.
			return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(data.trim())),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			logger.error("webshop.AESUtils.desEncrypt", e);
			return null;
		}
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		// The same bytes serve as key and IV, and a CBC IV must be 16 bytes, so only a key of
		// exactly 16 UTF-8 bytes works; any other length fails in init and gives null.
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
		return cipher;
	}
}
