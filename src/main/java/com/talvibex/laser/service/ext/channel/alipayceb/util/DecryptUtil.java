/*
 * AES-CBC decryption split into two steps: aseDecrypt returns the raw block output, still padded,
 * and pkcs7decode removes the trailing pad bytes it finds.
 */
package com.talvibex.laser.service.ext.channel.alipayceb.util;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class DecryptUtil {

    public static byte[] aseDecrypt(String value, String aesKey, String aesiv) {
    	 byte[] b = new byte[0];
         try {
             // With NoPadding the decoded ciphertext must be a whole number of 16-byte blocks, and
             // the pad bytes stay in the returned array.
             Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

             byte[] aeskeybs = Base64.decodeBase64(aesKey);
             byte[] aesivbs = Base64.decodeBase64(aesiv);

             SecretKeySpec key_spec = new SecretKeySpec(aeskeybs, "AES");
             IvParameterSpec iv = new IvParameterSpec(aesivbs);

             cipher.init(Cipher.DECRYPT_MODE, key_spec, iv);

             byte[] decrypted = Base64.decodeBase64(value);
             b = cipher.doFinal(decrypted);
         } catch (Exception e) {
             // Key, IV and cipher errors all surface as this exception, so the initial empty array
             // is never returned.
             throw new IllegalStateException("AES decryption failed", e);
         }
        return b;
    }

    public static byte[] pkcs7decode(byte[] decrypted) {
        // The last byte gives the pad count, and values outside 1..32, negative bytes included,
        // strip nothing; for example, 48 bytes ending in 4 become 44 bytes, and an empty array has
        // no last byte, so the index throws.
        int pad = (int) decrypted[decrypted.length - 1];
        if (pad < 1 || pad > 32) {
            pad = 0;
        }
        return Arrays.copyOfRange(decrypted, 0, decrypted.length - pad);
    }

}
