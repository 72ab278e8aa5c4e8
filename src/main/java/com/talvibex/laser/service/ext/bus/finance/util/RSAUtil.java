package com.talvibex.laser.service.ext.bus.finance.util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

/**
 * The finance platform's signatures (224_finance's RestTempfacade): SHA256withRSA over the fields
 * sorted by name as name=value joined by '&amp;' (empty values left out); keys in Base64, the private
 * one PKCS#8, the public one X.509; the signature in Base64.
 */
public class RSAUtil {

	public static String buildOrderedSignStr(Map<?, ?> map) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<?, ?> e : new TreeMap<Object, Object>(map).entrySet()) {
			if (null == e.getValue() || "".equals(e.getValue()))
				continue;
			if (sb.length() > 0)
				sb.append('&');
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.toString();
	}

	public static String sign(String content, String privateKey) throws Exception {
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
		signature.update(content.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(signature.sign());
	}

	public static boolean verify(String content, String sign, String publicKey) throws Exception {
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
		signature.update(content.getBytes(StandardCharsets.UTF_8));
		return signature.verify(Base64.getDecoder().decode(sign));
	}
}
