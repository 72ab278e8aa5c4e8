/*
 * The key is the UTF-8 bytes of the password, so a 16-character ASCII password gives a 16-byte
 * AES-128 key. 24 or 32 bytes give AES-192 or AES-256, and any other length fails at init. decrypt
 * reverses encryptStr step for step: Base64-decode, decrypt, read as UTF-8. Each call builds its
 * own Cipher, so no state is shared.
 */
package com.talvibex.laser.service.ext.channel.zihexin.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of the request data with the one-time 16-character password; the cipher
 * text as Base64.
 */
public class AesUtil {

	public static String encryptStr(String content, String password) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decrypt(String content, String password) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), "AES"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
	}
}
