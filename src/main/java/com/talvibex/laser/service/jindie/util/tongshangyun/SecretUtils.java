/*
 * Turns key files and text into signatures and ciphertext, with no state of its own. The keys read
 * from files are returned to the caller, who must pass them back into each sign or verify call.
 * All text is encoded as UTF-8 before it is signed, verified or encrypted, so both sides must use
 * that encoding for non-ASCII content to match.
 */
package com.talvibex.laser.service.jindie.util.tongshangyun;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keys, signatures and AES of the settlement platform client, with the JDK's own crypto: the
 * merchant's PKCS#12 private key, the platform's X.509 public key, RSA signatures (Base64) and
 * AES/ECB (hex).
 */
public class SecretUtils {

	/**
	 * The charset name used by every getBytes and new String here except aesKey, which uses the
	 * equivalent UTF_8 constant.
	 */
	private static final String CHARSET = "utf-8";

	/**
	 * The private key of the PKCS#12 file at path (the entry alias, or the first key entry when
	 * alias is null).
	 */
	public static PrivateKey loadPrivateKey(String alias, String path, String pwd) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(path)) {
			// The same password opens the store here and unlocks the key entry at the return
			// below.
			ks.load(in, pwd.toCharArray());
		}
		// With no alias, the first alias in the KeyStore's enumeration order that is a key entry
		// is used, so a file holding several keys yields whichever comes first.
		if (null == alias) {
			Enumeration<String> aliases = ks.aliases();
			while (aliases.hasMoreElements()) {
				String a = aliases.nextElement();
				if (ks.isKeyEntry(a)) {
					alias = a;
					break;
				}
			}
		}
		return (PrivateKey) ks.getKey(alias, pwd.toCharArray());
	}

	/**
	 * The public key of the X.509 certificate file at path.
	 */
	public static PublicKey loadTLPublicKey(String path) throws Exception {
		try (InputStream in = new FileInputStream(path)) {
			// generateCertificate reads a single certificate from the stream, so a file holding a
			// chain yields the first certificate's key.
			return CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey();
		}
	}

	public static String sign(PrivateKey privateKey, String text, String signType) throws Exception {
		// algorithm maps the type name, for example "SHA256WithRSA" to SHA256withRSA and
		// "SHA1WithRSA" to SHA1withRSA.
		Signature signature = Signature.getInstance(algorithm(signType));
		signature.initSign(privateKey);
		signature.update(text.getBytes(CHARSET));
		return Base64.getEncoder().encodeToString(signature.sign());
	}

	public static boolean verify(PublicKey publicKey, String text, String sign) throws Exception {
		// A missing signature is reported as false rather than as an exception.
		if (null == sign) {
			return false;
		}
		// The algorithm here is fixed and does not depend on any signType.
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initVerify(publicKey);
		signature.update(text.getBytes(CHARSET));
		return signature.verify(Base64.getDecoder().decode(sign));
	}

	/**
	 * The fields of a notification body (JSON) when its sign (over the other fields, sorted)
	 * verifies; null when it does not.
	 */
	public static Map<String, String> verify(String body, PublicKey publicKey) throws Exception {
		JSONObject map = JSON.parseObject(body);
		String sign = map.getString("sign");
		// The sign field is removed before re-serializing, so the signed text covers only the
		// other fields.
		map.remove("sign");
		// MapSortField orders the keys, so {"b":1,"a":2} is checked as {"a":2,"b":1}.
		if (!verify(publicKey, JSON.toJSONString(map, SerializerFeature.MapSortField), sign)) {
			return null;
		}
		Map<String, String> data = new HashMap<String, String>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			// Null values stay null, and every other value becomes its toString text.
			data.put(e.getKey(), null == e.getValue() ? null : e.getValue().toString());
		}
		return data;
	}

	public static String encryptAES(String content, String key) {
		try {
			// With PKCS5 padding, 5 bytes of input become one 16-byte block, which is 32 hex
			// characters.
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, aesKey(key));
			return toHex(cipher.doFinal(content.getBytes(CHARSET)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String decryptAES(String content, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, aesKey(key));
			return new String(cipher.doFinal(fromHex(content)), CHARSET);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String algorithm(String signType) {
		// A null type, or any type not starting with "SHA1" in any letter case, selects
		// SHA256withRSA.
		return null != signType && signType.toUpperCase().startsWith("SHA1") ? "SHA1withRSA" : "SHA256withRSA";
	}

	private static SecretKeySpec aesKey(String key) {
		byte[] b = new byte[16];
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		// The key bytes are cut or zero-padded to 16, so AES-128 is always used. A 20-byte key
		// keeps its first 16 bytes, a 10-byte key gets 6 zero bytes, and keys that differ only
		// after byte 16 act the same.
		System.arraycopy(k, 0, b, 0, Math.min(k.length, 16));
		return new SecretKeySpec(b, "AES");
	}

	private static String toHex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			// Each byte becomes two uppercase hex digits, so (byte) -1 gives "FF".
			sb.append(String.format("%02X", x));
		}
		return sb.toString();
	}

	private static byte[] fromHex(String s) {
		// length / 2 rounds down, so an odd trailing character is ignored: "ABC" gives one byte,
		// 0xAB.
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			// parseInt("FF", 16) is 255, and the cast turns it into (byte) -1.
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}
}
