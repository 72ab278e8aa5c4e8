package com.talvibex.laser.service.ext.channel.haihang.util;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA signing with the partner's private key (Base64 PKCS#8) by the given algorithm, e.g.
 * SHA1withRSA; the sign in Base64.
 */
public class SignUtilsImpl {

	public String sign(String content, String privateKey, String algorithm) throws Exception {
		Signature signature = Signature.getInstance(algorithm);
		signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey))));
		signature.update(content.getBytes("UTF-8"));
		return Base64.encode(signature.sign());
	}
}
