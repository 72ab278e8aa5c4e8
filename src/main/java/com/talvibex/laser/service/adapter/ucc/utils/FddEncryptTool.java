package com.talvibex.laser.service.adapter.ucc.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Digests of the e-contract platform's requests: upper-case hex MD5/SHA-1, Base64, 3DES of the user data. */
public class FddEncryptTool {

	public static String md5Digest(String text) throws Exception {
		return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
	}

	public static String sha1(String text) throws Exception {
		return hex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
	}

	public static String Base64Encode(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	/** 3DES (ECB, PKCS5) of the text with the app secret as key (24 bytes, zero-padded), as hex. */
	public static String encrypt(String text, String secret) throws Exception {
		byte[] key = Arrays.copyOf(secret.getBytes(StandardCharsets.UTF_8), 24);
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
		return hex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}
}
