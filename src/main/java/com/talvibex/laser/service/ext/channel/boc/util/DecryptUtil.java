package com.talvibex.laser.service.ext.channel.boc.util;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * 中行回调解密
 *
 */
public class DecryptUtil {


    /**
     * Any failure, such as a bad key or IV length or input not a multiple of 16 bytes, throws with
     * its cause. NoPadding leaves padding on the output, so pass it to pkcs7decode.
     */
    public static byte[] aseDecrypt(String value, String aesKey, String aesiv){
        byte[] original = new byte[0];
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

            byte[] aesKeyBytes= Base64.decodeBase64(aesKey);
            byte[] aesIvBytes=Base64.decodeBase64(aesiv);

            SecretKeySpec key_spec = new SecretKeySpec(aesKeyBytes, "AES");
            IvParameterSpec iv = new IvParameterSpec(aesIvBytes);
            cipher.init(Cipher.DECRYPT_MODE, key_spec ,iv);
            byte[] cleartextBytes = Base64.decodeBase64(value);
            original = cipher.doFinal(cleartextBytes);
        } catch (Exception e) {
            throw new IllegalStateException("AES decryption failed", e);
        }
        return original;
    }

    public static byte[] pkcs7decode(byte[] decrypted) {
        /*****************去补位********************* */
        if (decrypted == null || decrypted.length == 0) {
            return new byte[0];
        }
        // The last byte is the pad length. Bytes of 0x80 and above are negative, so they count as
        // no padding, as do 0, values over 32 and values over the length. A 16-byte input ending
        // in 0x04 returns its first 12 bytes.
        int pad = decrypted[decrypted.length-1];
        if (pad < 1 || pad > 32 || pad > decrypted.length) {
            pad = 0;
        }
        return Arrays.copyOfRange(decrypted, 0,decrypted.length-pad);
    }
}
