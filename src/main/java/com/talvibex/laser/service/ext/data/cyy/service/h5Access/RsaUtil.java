package com.talvibex.laser.service.ext.data.cyy.service.h5Access;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * The RSA signature of the meal platform's H5 entry (SqtH5Access, SpellParams): the tenant's
 * private key (setting privatekey / privateKey, PKCS#8 in Base64) signs the parameter text with
 * SHA256withRSA; the signature goes in Base64.
 */
public class RsaUtil {

	public static RSAPrivateKey loadPrivateKey(String privateKey) throws Exception {
		byte[] der = Base64.getMimeDecoder().decode(privateKey);
		return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
	}

	public static String sign(byte[] data, RSAPrivateKey privateKey) throws Exception {
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(privateKey);
		signature.update(data);
		return Base64.getEncoder().encodeToString(signature.sign());
	}
}
