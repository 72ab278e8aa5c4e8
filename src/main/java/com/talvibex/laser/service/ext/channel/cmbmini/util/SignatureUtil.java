/*
 * Signs and checks gateway data. getSignContent turns a map into one canonical string, rsaSign
 * signs that string with a PKCS#8 private key, and rsaCheck tests a sign against it with an X.509
 * public key. Both ends must pass the same string in the same charset, or a true sign fails.
 */
package com.talvibex.laser.service.ext.channel.cmbmini.util;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

/**
 * The gateway's signing: the content is the fields with a value sorted by name as k=v joined by
 * "&amp;", signed SHA256withRSA, the sign in Base64.
 */
public class SignatureUtil {

	public static String getSignContent(Map<String, String> params) {
		StringBuilder content = new StringBuilder();
		// TreeMap sorts keys in natural String order, with upper case before lower, so {b=2, a=1,
		// c=""} gives "a=1&b=2". A null key throws here.
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			if (null == e.getValue() || "".equals(e.getValue())) {
				continue;
			}
			content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
		}
		return content.toString();
	}

	public static String rsaSign(String content, String privateKey, String charset) throws Exception {
		Signature signature = Signature.getInstance("SHA256withRSA");
		// The MIME decoder skips line breaks in the key. The sign is written back without them.
		signature.initSign(KeyFactory.getInstance("RSA")
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey))));
		signature.update(content.getBytes(charset));
		return Base64.getEncoder().encodeToString(signature.sign());
	}

	public static boolean rsaCheck(String content, String sign, String publicKey, String charset) throws Exception {
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initVerify(KeyFactory.getInstance("RSA")
				.generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey))));
		signature.update(content.getBytes(charset));
		return signature.verify(Base64.getMimeDecoder().decode(sign));
	}
}
