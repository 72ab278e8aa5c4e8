package com.talvibex.laser.service.ext.channel.xinlian.utils;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import cfca.sadk.util.KeyUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * The pay center's message envelope: the message SM4-encrypted with a random key, the key
 * SM2-encrypted to the receiver, sent as JSON {"encryptKey","encryptData"} (Base64); and the TLS
 * trust of the pay center's certificate.
 */
public class CryptoUtils {

	/** the envelope of plain for the pay center's public key (Base64 X.509) */
	public static String sm2AndSm4Encrypt(String publicKey, String plain) {
		byte[] key = new byte[16];
		new SecureRandom().nextBytes(key);
		Map<String, String> envelope = new LinkedHashMap<String, String>();
		envelope.put("encryptKey", Base64.getEncoder().encodeToString(
				SmUtil.sm2(null, Base64.getMimeDecoder().decode(publicKey)).encrypt(key, KeyType.PublicKey)));
		envelope.put("encryptData", Base64.getEncoder().encodeToString(
				SmUtil.sm4(key).encrypt(plain.getBytes(StandardCharsets.UTF_8))));
		return JsonUtil.buildNormalBinder().toJson(envelope);
	}

	/** the plain text of an envelope to the merchant, whose key is in its SM2 key file text */
	public static String sm2AndSm4Decrypt(String sm2File, String body, String password) throws Exception {
		Map<String, String> envelope = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, String.class);
		PrivateKey privateKey = KeyUtil.getPrivateKeyFromSM2(sm2File.getBytes(StandardCharsets.UTF_8), password);
		byte[] key = SmUtil.sm2(privateKey, null).decrypt(Base64.getMimeDecoder().decode(envelope.get("encryptKey")),
				KeyType.PrivateKey);
		return new String(SmUtil.sm4(key).decrypt(Base64.getMimeDecoder().decode(envelope.get("encryptData"))),
				StandardCharsets.UTF_8);
	}

	/** TLS trusting the pay center's certificate (Base64 DER); the default trust when none is given */
	public static PreferredSSLSocketFactory buildPreferredSSLSocketFactory(String trustCertBase64) throws Exception {
		SSLContext context = SSLContext.getInstance("TLS");
		if (null == trustCertBase64 || trustCertBase64.trim().isEmpty()) {
			context.init(null, null, null);
		} else {
			KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
			trust.load(null, null);
			trust.setCertificateEntry("paycenter", CertificateFactory.getInstance("X.509").generateCertificate(
					new ByteArrayInputStream(Base64.getMimeDecoder().decode(trustCertBase64))));
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init(trust);
			context.init(null, factory.getTrustManagers(), null);
		}
		return new PreferredSSLSocketFactory(context.getSocketFactory());
	}
}
