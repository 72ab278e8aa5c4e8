package com.talvibex.laser.service.ext.channel.ybweb.util;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.Base64;

import com.yeepay.g3.sdk.yop.encrypt.CertTypeEnum;
import com.yeepay.g3.sdk.yop.utils.InternalConfig;

/**
 * The sign of the Yeepay cashier address: SHA256withRSA of the joined parameters with the merchant's
 * key (the YOP SDK's configured one), Base64URL, followed by "$SHA256".
 */
public class AuthorizationUtil {

	public static String signature1(String appKey, String text) {
		try {
			Signature rsa = Signature.getInstance("SHA256withRSA");
			rsa.initSign(InternalConfig.getISVPrivateKey(CertTypeEnum.RSA2048));
			rsa.update(text.getBytes(StandardCharsets.UTF_8));
			return Base64.getUrlEncoder().withoutPadding().encodeToString(rsa.sign()) + "$SHA256";
		} catch (Exception e) {
			throw new IllegalStateException("cashier sign of " + appKey + " failed", e);
		}
	}
}
