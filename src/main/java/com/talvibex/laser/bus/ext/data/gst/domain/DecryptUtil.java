/*
 * Decrypts Base64 text with AES in CBC mode, then strips trailing padding. The cipher runs without
 * padding, so aseDecrypt returns plaintext still padded and pkcs7decode must be applied to its
 * result.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class DecryptUtil
{

    public static byte[] aseDecrypt(String value, String aesKey, String aesiv)
    {
        // Stays empty if any step throws, such as a bad key or IV length or ciphertext not a
        // multiple of 16 bytes; the exception is only printed.
        byte[] original = new byte[0];
        try
        {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");


            byte[] aesKeyBytes = Base64.decodeBase64(aesKey);
            byte[] aesIvBytes = Base64.decodeBase64(aesiv);

            // 设置AES密钥和初始向量IV
            SecretKeySpec key_spec = new SecretKeySpec(aesKeyBytes, "AES");

            IvParameterSpec iv = new IvParameterSpec(aesIvBytes);
            cipher.init(Cipher.DECRYPT_MODE, key_spec, iv);
            byte[] encrypted = Base64.decodeBase64(value);
            original = cipher.doFinal(encrypted);

        } catch (Exception e)
        {
            e.printStackTrace();

        }
        return original;
    }



    public static byte[] pkcs7decode(byte[] decrypted)
    {
        // The last byte is the count to drop, read as signed. Example: 16 bytes ending in 4 give
        // 12; a count outside 1 to 32 drops nothing; an empty array throws.
        int pad = decrypted[decrypted.length - 1];
        if (pad < 1 || pad > 32)
        {
            pad = 0;
        }
        return Arrays.copyOfRange(decrypted, 0, decrypted.length - pad);
    }

}
