package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import com.talvibex.laser.service.esb.core.ApiException;

/**
 * SHA256withRSA signature of bytes with a PKCS#8 private key given in Base64, the signature in
 * Base64 (the coffee api's LUCKY2-SHA256-RSA2048 Authorization, Luckincoffeefacade).
 */
public class RsaUtil {

	public static String sign(byte[] data, String privateKey) {
		try {
			PrivateKey key = KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(key);
			signature.update(data);
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			throw new ApiException("RsaUtil.sign", e);
		}
	}
}
