package com.talvibex.laser.service.tool.util;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import com.talvibex.laser.service.tool.codec.Base64;

/**
 * RSA signature checks, and new key pairs (007_html's application keys).
 */
public class RSAUtils {

	private static final String KEY_ALGORITHM = "RSA";
	private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
	private static final int KEY_SIZE = 2048;

	private RSAUtils() {
	}

	/**
	 * The public key from its Base64 text (X.509 SubjectPublicKeyInfo, as in a PEM body without
	 * the header lines).
	 */
	public static PublicKey getPublicKey(String publicKey) throws GeneralSecurityException {
		if (StringUtils.isBlank(publicKey)) {
			throw new GeneralSecurityException("public key is blank");
		}
		byte[] encoded = Base64.decodeBase64(publicKey.trim().getBytes(java.nio.charset.StandardCharsets.US_ASCII));
		return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(encoded));
	}

	/**
	 * True when sign is a valid SHA1withRSA signature of data under the public key.
	 */
	public static boolean verify(byte[] data, byte[] sign, PublicKey publicKey) throws GeneralSecurityException {
		if (null == data || null == sign || null == publicKey) {
			return false;
		}
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initVerify(publicKey);
		signature.update(data);
		return signature.verify(sign);
	}

	/** a new RSA key pair */
	public static KeyPair genKeyPair() throws GeneralSecurityException {
		KeyPairGenerator generator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
		generator.initialize(KEY_SIZE);
		return generator.generateKeyPair();
	}

	/** the pair's public key as Base64 text (X.509 SubjectPublicKeyInfo), the form getPublicKey(String) reads */
	public static String getPublicKey(KeyPair keyPair) {
		return Base64.encodeBase64String(keyPair.getPublic().getEncoded());
	}

	/** the pair's private key as Base64 text (PKCS#8) */
	public static String getPrivateKey(KeyPair keyPair) {
		return Base64.encodeBase64String(keyPair.getPrivate().getEncoded());
	}
}
