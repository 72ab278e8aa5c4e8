/*
 * Decrypts Base64 AES-CBC data using a Base64 key and IV. The cipher uses NoPadding, so padding is
 * removed separately by pkcs7decode.
 */
package com.talvibex.laser.service.ext.channel.wechatpaypc.util;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class DecryptUtil {
	


	/**
	 * @title 解密
	 * @param aesKey 会话密钥
	 * @return byte[]
	 */
	public static byte[] aseDecrypt(String value,String aesKey,String aesiv){
		byte[] original = {};
		try {
			// 获得AES对象
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			// 先用base64解密
			byte[] key = Base64.decodeBase64(aesKey);
			byte[] iv = Base64.decodeBase64(aesiv);
			// 参数：解密模式、秘钥、加密算法参数规格
			SecretKeySpec key_spec = new SecretKeySpec(key, "AES");
			IvParameterSpec IV = new IvParameterSpec(iv);
			// 使用参数初始化Cipher对象
			cipher.init(Cipher.DECRYPT_MODE, key_spec, IV);
			// 先用base64解密
			byte[] encrypted = Base64.decodeBase64(value);
			// 执行解密操作
			original = cipher.doFinal(encrypted);
		} catch (Exception e) {
			// Any failure, such as a bad key or IV length, becomes an unchecked exception.
			throw new IllegalStateException("AES decryption failed", e);
		}
		return original;
	}
	
	public static byte[] pkcs7decode(byte[] decrypted) {
		// The last byte is taken as the pad count, so a final byte of 4 drops four bytes. Counts
		// outside 1..32 drop nothing.
		int pad = (int) decrypted[decrypted.length - 1];
		if (pad < 1 || pad > 32) {
			pad = 0;
		}
		return Arrays.copyOfRange(decrypted, 0, decrypted.length - pad);
	}

}
