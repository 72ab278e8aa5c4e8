package com.talvibex.laser.service.ext.channel.alipayyl.util;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class DecryptUtil {
	/**
	 * AES解密
	 * @param value
	 * @param aesKey
	 * @param aesiv
	 * @return
	 */
	public static byte[] aseDecrypt(String value, String aesKey, String aesiv) {
		byte[] original = new byte[0];
		try {
			// NoPadding leaves the padding bytes in the output; pkcs7decode strips them. Any
			// failure, such as bad Base64 or a wrong key length, throws with its cause.
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");// 算法/模式/补码方式
			byte[] aesKeyBytes = Base64.decodeBase64(aesKey);
			byte[] aesIvBytes = Base64.decodeBase64(aesiv);
			SecretKeySpec key_spec = new SecretKeySpec(aesKeyBytes, "AES");// 加密方式：AES
			IvParameterSpec iv = new IvParameterSpec(aesIvBytes);// 偏移量
			cipher.init(Cipher.DECRYPT_MODE, key_spec, iv);
			byte[] encrypted = Base64.decodeBase64(value);// 先用base64解密
			original = cipher.doFinal(encrypted);			
		} catch (Exception e) {
			throw new IllegalStateException("AES decryption failed", e);
		}
		return original;
	}

	/**
	 * 去除PKCS7填充
	 */
	public static byte[] pkcs7decode(byte[] decrypted) {
		// An empty array throws here. Java bytes are signed, so
		// values of 128 or more come out negative.
		int pad = decrypted[decrypted.length - 1];
		// A pad outside 1..32 is treated as none. A last byte of 4 drops 4 bytes.
		if (pad < 1 || pad > 32) {
			pad = 0;
		}
		return Arrays.copyOfRange(decrypted, 0, decrypted.length - pad);
	}

}
