package com.talvibex.laser.service.hw.saas.utils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Signatures and encryption of the marketplace exchange, all made with the access key the
 * marketplace gives the seller: request tokens (HMAC-SHA256 of the sorted parameters with key
 * access key + timeStamp), answer body signatures (HMAC-SHA256 with the access key) and
 * encrypted fields (AES/CBC, a 16-character iv in front of the Base64 text).
 */
public class TokenUtils {

	private static final Logger logger = LoggerFactory.getLogger(TokenUtils.class);

	private static final String HMAC = "HmacSHA256";
	private static final String AES = "AES/CBC/PKCS5Padding";
	private static final String IV_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	private TokenUtils() {
	}

	/**
	 * True when the request's authToken is the signature of its other parameters (sorted by name,
	 * "name=value" joined with "&", null values left out) made with key access key + timeStamp.
	 */
	public static boolean verificationRequestParams(Map<String, String> params, String accessKey) {
		if (null == params || null == accessKey) {
			return false;
		}
		String authToken = params.get("authToken");
		String timeStamp = params.get("timeStamp");
		if (null == authToken || null == timeStamp) {
			return false;
		}
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			if ("authToken".equals(entry.getKey()) || null == entry.getValue()) {
				continue;
			}
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(entry.getKey()).append('=').append(entry.getValue());
		}
		String sign = hmac(accessKey + timeStamp, text.toString());
		return null != sign && sign.equals(authToken);
	}

	/** Base64 of the HMAC-SHA256 of the body with the access key; null when it cannot be made. */
	public static String generateResponseBodySignature(String accessKey, String body) {
		if (null == accessKey || null == body) {
			return null;
		}
		return hmac(accessKey, body);
	}

	/**
	 * The content encrypted with AES/CBC under the first encryptType bits of the key: a random
	 * 16-character iv followed by the Base64 cipher text; null when the key is too short.
	 */
	public static String encryptContent(String content, String key, int encryptType) {
		if (null == content) {
			return null;
		}
		try {
			StringBuilder iv = new StringBuilder();
			for (int i = 0; i < 16; i++) {
				iv.append(IV_CHARS.charAt(RANDOM.nextInt(IV_CHARS.length())));
			}
			Cipher cipher = Cipher.getInstance(AES);
			cipher.init(Cipher.ENCRYPT_MODE, aesKey(key, encryptType),
					new IvParameterSpec(iv.toString().getBytes(StandardCharsets.UTF_8)));
			return iv + Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			logger.error("TokenUtils.encryptContent", e);
			return null;
		}
	}

	/** Reverse of encryptContent; null when the text or key does not fit. */
	static String decryptContent(String text, String key, int encryptType) {
		if (null == text || text.length() <= 16) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(AES);
			cipher.init(Cipher.DECRYPT_MODE, aesKey(key, encryptType),
					new IvParameterSpec(text.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
			return new String(cipher.doFinal(Base64.getDecoder().decode(text.substring(16))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			logger.error("TokenUtils.decryptContent", e.getMessage());
			return null;
		}
	}

	private static SecretKeySpec aesKey(String key, int encryptType) {
		byte[] bytes = null == key ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
		int length = encryptType / 8;
		if (bytes.length < length) {
			throw new IllegalArgumentException("key shorter than " + encryptType + " bits");
		}
		byte[] keyBytes = new byte[length];
		System.arraycopy(bytes, 0, keyBytes, 0, length);
		return new SecretKeySpec(keyBytes, "AES");
	}

	private static String hmac(String key, String text) {
		try {
			Mac mac = Mac.getInstance(HMAC);
			mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), HMAC));
			return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			logger.error("TokenUtils.hmac", e);
			return null;
		}
	}
}
