package com.talvibex.laser.service.ext.channel.alipayylwap.util.yl;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * Signs the string of a request with the merchant's key: RSA_1_256 (SHA256withRSA) or RSA_1_1
 * (SHA1withRSA) with the PKCS#8 private key (Base64), anything else MD5 of the string and
 * "&key=" + key, upper-case hex.
 */
public class SignUtil {

	public static String getSign(String signType, String preStr, String key) throws Exception {
		if ("RSA_1_256".equalsIgnoreCase(signType) || "RSA_1_1".equalsIgnoreCase(signType)) {
			Signature signature = Signature.getInstance("RSA_1_1".equalsIgnoreCase(signType) ? "SHA1withRSA" : "SHA256withRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(key))));
			signature.update(preStr.getBytes("UTF-8"));
			return Base64.getEncoder().encodeToString(signature.sign());
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest((preStr + "&key=" + key).getBytes("UTF-8")))
			hex.append(String.format("%02X", b));
		return hex.toString();
	}
}
