package com.talvibex.laser.service.ext.channel.unv.portal.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA of the unv answers to the app (CryptAspect, the portal's and dims' JsonUtil): the text encrypted
 * with the app's public key (Base64 X.509) in blocks the key allows, or signed (SHA256withRSA) with the
 * platform's private key (Base64 PKCS#8); answered in Base64.
 */
public class RsaUtil {

	public static String encrypt(String text, String publicKey) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] data = text.getBytes(StandardCharsets.UTF_8);
			int block = cipher.getOutputSize(1) - 11;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int i = 0; i < data.length; i += block) {
				out.writeBytes(cipher.doFinal(data, i, Math.min(block, data.length - i)));
			}
			return Base64.getEncoder().encodeToString(out.toByteArray());
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalArgumentException("RsaUtil.encrypt", e);
		}
	}

	public static String sign(String text, String privateKey) {
		try {
			PrivateKey key = KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(key);
			signature.update(text.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalArgumentException("RsaUtil.sign", e);
		}
	}
}
