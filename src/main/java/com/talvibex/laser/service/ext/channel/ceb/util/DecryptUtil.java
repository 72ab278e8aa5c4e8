/*
 * Decrypts Base64 AES-CBC data with a Base64 key and IV, then strips the trailing padding by hand;
 * any decryption error becomes an IllegalStateException.
 */
package com.talvibex.laser.service.ext.channel.ceb.util;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class DecryptUtil {
	
	public static byte[] aseDecrypt(String value,String aesKey,String aesiv) {
		byte[] original = new byte[0];
		try {
			// NoPadding leaves the padding bytes in the output, which is why pkcs7decode runs
			// afterwards.
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			
			byte[] aesKeyBytes = Base64.decodeBase64(aesKey);
			byte[] aesIvBytes = Base64.decodeBase64(aesiv);

		    SecretKeySpec key_spec = new SecretKeySpec(aesKeyBytes, "AES"); 
            IvParameterSpec iv=new IvParameterSpec(aesIvBytes);
            cipher.init(Cipher.DECRYPT_MODE, key_spec, iv);
            byte[] encrypted = Base64.decodeBase64(value);
			original = cipher.doFinal(encrypted);
		} catch (Exception e) {
			throw new IllegalStateException("AES decryption failed", e);
		}
		return original;
	}
	
	public static byte[] pkcs7decode(byte[] decrypted) {
		// The last byte gives the pad length, so a block ending in 0x04 loses 4 bytes. Values
		// outside 1..32, including bytes above 0x7F that read as negative, remove nothing, and an
		// empty array throws.
		int pad = (int) decrypted[decrypted.length - 1];
		if (pad < 1 || pad > 32) {
			pad = 0;
		}
		return Arrays.copyOfRange(decrypted, 0, decrypted.length - pad);
	}
}
