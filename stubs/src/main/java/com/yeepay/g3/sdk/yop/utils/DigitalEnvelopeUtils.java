// Stands in for the Yeepay YOP legacy g3 SDK (com.yeepay.g3, not served by Maven Central): opens a
// notification's envelope "<key>$<data>$AES$SHA256" (Base64URL): the AES key RSA-encrypted to the
// merchant, the data "<plain>$<signature>" AES-encrypted, the signature Yeepay's SHA256withRSA of plain.
package com.yeepay.g3.sdk.yop.utils;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.yeepay.g3.sdk.yop.encrypt.DigitalEnvelopeDTO;

public class DigitalEnvelopeUtils {

	public static DigitalEnvelopeDTO decrypt(DigitalEnvelopeDTO dto, PrivateKey privateKey, PublicKey publicKey) {
		try {
			String[] parts = dto.getCipherText().split("\\$");
			Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			rsa.init(Cipher.DECRYPT_MODE, privateKey);
			byte[] key = rsa.doFinal(Base64.getUrlDecoder().decode(parts[0]));
			Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
			aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
			String data = new String(aes.doFinal(Base64.getUrlDecoder().decode(parts[1])), StandardCharsets.UTF_8);
			int cut = data.lastIndexOf('$');
			String plain = data.substring(0, cut);
			Signature verify = Signature.getInstance("SHA256withRSA");
			verify.initVerify(publicKey);
			verify.update(plain.getBytes(StandardCharsets.UTF_8));
			if (!verify.verify(Base64.getUrlDecoder().decode(data.substring(cut + 1)))) {
				throw new SecurityException("verify sign failed");
			}
			dto.setPlainText(plain);
			return dto;
		} catch (SecurityException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalArgumentException("digital envelope cannot be opened", e);
		}
	}
}
