// Stands in for the Yeepay YOP legacy g3 SDK (com.yeepay.g3, not served by Maven Central): the SDK's
// configuration, read from the program's settings yop.sdk.server-root, yop.sdk.isv-private-key
// (PKCS#8) and yop.sdk.yop-public-key (X.509), the keys Base64.
package com.yeepay.g3.sdk.yop.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.springframework.core.env.Environment;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.yeepay.g3.sdk.yop.encrypt.CertTypeEnum;

public class InternalConfig {

	public static String getServerRoot() {
		return setting("yop.sdk.server-root");
	}

	public static PrivateKey getISVPrivateKey(CertTypeEnum type) throws Exception {
		return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(setting("yop.sdk.isv-private-key"))));
	}

	public static PublicKey getYopPublicKey(CertTypeEnum type) throws Exception {
		return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(setting("yop.sdk.yop-public-key"))));
	}

	private static String setting(String key) {
		String value = SpringApplicationContextUtil.getBean(Environment.class).getProperty(key);
		if (null == value || value.isEmpty()) {
			throw new IllegalStateException("setting " + key + " is not set");
		}
		return value;
	}
}
