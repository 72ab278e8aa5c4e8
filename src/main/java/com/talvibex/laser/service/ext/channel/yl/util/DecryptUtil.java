/*
 * Decrypts Base64-encoded AES-CBC data with a Base64 key and IV and leaves its padding in place.
 * That padding is stripped in a separate step, so callers pass aseDecrypt's bytes to pkcs7decode.
 */
package com.talvibex.laser.service.ext.channel.yl.util;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class DecryptUtil {
    //解密--aes
	public static byte[] aseDecrypt(String value,String aesKey,String aesiv) {
		byte[] original =  new byte[0];
		try {
			// With NoPadding, doFinal keeps the padding bytes and fails unless the input is a
			// whole number of 16-byte blocks; any such error becomes an IllegalStateException.
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
		    // 秘钥是base64编码后的数据，先取一次bsae64解码。
		    byte[] aesKeyb = Base64.decodeBase64(aesKey);
		    byte[] aesIVb = Base64.decodeBase64(aesiv);
		    SecretKeySpec key_spec = new  SecretKeySpec(aesKeyb,"AES");
		    IvParameterSpec iv = new IvParameterSpec(aesIVb   );
		    cipher.init( Cipher.DECRYPT_MODE, key_spec,  iv   );
		    byte[] encrypted = Base64.decodeBase64(value);
		    original = cipher.doFinal(encrypted);

			return original;

		} catch (Exception ex) {
			throw new IllegalStateException("AES decryption failed", ex);
		}
	}
	
    /**
     * @param b 需要去除pkcs7填充的byte数组
     * @return 去除完填充的byte数组
     */
    public static byte[] pkcs7decode(byte[] b) {
        // The last byte gives the pad length, e.g. a 32-byte array ending in 4 returns its first
        // 28 bytes. Values outside 1 to 32, including bytes above 127 that read as negative,
        // remove nothing, and an empty array throws.
        int pad = (int) b[b.length - 1];
        if (pad < 1 || pad > 32) {
            pad = 0;
        }
        return Arrays.copyOfRange(b, 0, b.length - pad);
    }
}
