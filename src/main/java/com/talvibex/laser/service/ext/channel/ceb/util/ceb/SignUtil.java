/*
 * getSign and verifySign choose the algorithm the same way, through isRsa and algorithm.
 * verifySign rebuilds the signed string from the received map with SignUtils, so both sides must
 * filter and order the parameters identically. RSA keys are Base64 (PKCS#8 private, X.509 public)
 * and are read with the MIME decoder, which tolerates line breaks.
 */
package com.talvibex.laser.service.ext.channel.ceb.util.ceb;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

/**
 * Signs and checks the sorted parameter string by sign_type: RSA_1_256 (SHA256withRSA), RSA_1_1
 * (SHA1withRSA), otherwise MD5 of the string with "&amp;key=" and the key, upper case.
 */
public class SignUtil {

	public static String getSign(String signType, String preStr, String key) throws Exception {
		if (isRsa(signType)) {
			Signature signature = Signature.getInstance(algorithm(signType));
			signature.initSign(KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(key))));
			signature.update(preStr.getBytes("UTF-8"));
			return Base64.getEncoder().encodeToString(signature.sign());
		}
		// A null or non-RSA signType lands here, and the key argument is then used as plain text.
		return md5(preStr + "&key=" + key);
	}

	public static boolean verifySign(String sign, String signType, Map<String, String> resultMap, String key)
			throws Exception {
		StringBuilder buf = new StringBuilder();
		SignUtils.buildPayParams(buf, SignUtils.paraFilter(resultMap), false);
		if (isRsa(signType)) {
			Signature signature = Signature.getInstance(algorithm(signType));
			signature.initVerify(KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(key))));
			signature.update(buf.toString().getBytes("UTF-8"));
			return signature.verify(Base64.getMimeDecoder().decode(sign));
		}
		// The comparison ignores case, so a lowercase hex signature also matches.
		return md5(buf.toString() + "&key=" + key).equalsIgnoreCase(sign);
	}

	private static boolean isRsa(String signType) {
		return null != signType && signType.startsWith("RSA");
	}

	private static String algorithm(String signType) {
		// Only RSA_1_1 selects SHA-1; any other type starting with RSA, not only RSA_1_256, uses
		// SHA-256.
		return "RSA_1_1".equals(signType) ? "SHA1withRSA" : "SHA256withRSA";
	}

	private static String md5(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
			// Two upper-case hex digits per byte, so the 16-byte digest gives 32 characters.
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}
}
