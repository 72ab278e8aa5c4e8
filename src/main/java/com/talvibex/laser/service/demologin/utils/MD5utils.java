/*
 * Turns strings into a 32-digit lowercase hexadecimal MD5 digest, and separately offers a
 * self-inverse character XOR that a second call undoes.
 */
package com.talvibex.laser.service.demologin.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 * 
 */
public class MD5utils {

    public static void main(String[] args) {
        String pas = "";
        System.out.println(pas + "");
        System.out.println(pas + "" + MD5utils.string2MD5(pas));
        System.out.println(pas + "可解密的加密算法，加密后：" + MD5utils.convertMD5(pas));
        System.out.println(pas + "" + MD5utils.convertMD5(MD5utils.convertMD5(pas)));

    }

    /**
     * 32位MD5加密
     * 
     * @param inStr 待加密的字符串
     * @return 32位十六进制摘要
     */
    public static String string2MD5(String inStr) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("");

        }
        // Encodes the input with the platform default charset; a null inStr throws
        // NullPointerException here.
        byte[] md5Bytes = md5.digest(inStr.getBytes());
        BigInteger bigInt = new BigInteger(1, md5Bytes);
        // toString(16) drops leading zeros: a digest whose first byte is 0x0A yields 31 digits,
        // and the loop below prepends one '0' to reach 32.
        String md5code = bigInt.toString(16);
        // 左侧补零至32位
        while (md5code.length() < 32) {
            md5code = "0" + md5code;
        }
        return md5code;
    }

    /**
     * 可逆的加密算法，再次调用即可解密
     * 
     * @param convertStr 待转换的字符串
     * @return 每个字符与 't' 异或后的字符串
     */
    public static String convertMD5(String convertStr) {
        char[] cTemp = convertStr.toCharArray();
        for (int i = 0; i < cTemp.length; i++) {
            // XOR with 't' (0x74) is its own inverse: 'a' (0x61) becomes 0x15, and 0x15 ^ 0x74
            // gives back 0x61.
            cTemp[i] = (char) (cTemp[i] ^ 't');
        }
        String s = new String(cTemp);
        return s;
    }
}
