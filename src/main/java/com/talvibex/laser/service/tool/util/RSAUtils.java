package com.talvibex.laser.service.tool.util;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import com.talvibex.laser.service.tool.codec.Base64;

/**
 * RSA signature checks.
 */
public class RSAUtils {

	private static final String KEY_ALGORITHM = "RSA";
	private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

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
}
