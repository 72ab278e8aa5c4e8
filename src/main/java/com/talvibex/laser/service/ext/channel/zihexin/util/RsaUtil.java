package com.talvibex.laser.service.ext.channel.zihexin.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA of the channel's requests: the keys as Base64 (public X.509, private PKCS#8); the one-time
 * password encrypted with the channel's public key, answers decrypted with the merchant's private
 * key, the data signed SHA256withRSA with it.
 */
public class RsaUtil {

	/** The Base64 signature of the content in charset; signType an algorithm, blank for SHA256withRSA. */
	public static String sign(String content, String privateKey, String charset, String signType) throws Exception {
		Signature signature = Signature.getInstance(null == signType || signType.isEmpty() ? "SHA256withRSA" : signType);
		signature.initSign(privateKey(privateKey));
		signature.update(content.getBytes(charset));
		return Base64.getEncoder().encodeToString(signature.sign());
	}

	public static byte[] encrypt(String publicKey, byte[] data) throws Exception {
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	public static byte[] decrypt(String privateKey, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, privateKey(privateKey));
		return cipher.doFinal(data);
	}

	private static PrivateKey privateKey(String privateKey) throws Exception {
		return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
	}
}
