package com.talvibex.laser.service.ext.channel.ccbhsbpay.util;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * Signs the bank's (HSB) messages and checks its answers' signatures: RSA over SHA-256, keys and
 * signatures in Base64 (the private key PKCS#8, the public key X.509). sign answers null and
 * verifySign false where a key or the signature can't be read.
 */
public class RSASignUtil {

	private static final SupperLogUtil logger = new SupperLogUtil(RSASignUtil.class);

	private static final String ALGORITHM = "SHA256withRSA";

	public static String sign(String privateKey, String content) {
		try {
			Signature signature = Signature.getInstance(ALGORITHM);
			signature.initSign(KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey))));
			signature.update(content.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			logger.error("ccbhsbpay.RSASignUtil.sign", e.getMessage());
			return null;
		}
	}

	public static boolean verifySign(String publicKey, String content, String sign) {
		if (null == publicKey || null == content || null == sign) {
			return false;
		}
		try {
			Signature signature = Signature.getInstance(ALGORITHM);
			signature.initVerify(KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey))));
			signature.update(content.getBytes(StandardCharsets.UTF_8));
			return signature.verify(Base64.getMimeDecoder().decode(sign));
		} catch (Exception e) {
			logger.error("ccbhsbpay.RSASignUtil.verifySign", e.getMessage());
			return false;
		}
	}
}
