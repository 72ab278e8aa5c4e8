/*
 * Builds an MD5 signature over a parameter map and reformats date strings; main only demonstrates
 * the date conversion.
 */
package com.talvibex.laser.service.ext.skshu.util;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class SignUtil {

    public static final String token = "YOUR_SIGN_TOKEN";

    public static String getSign(Map map) throws Exception {

        Object[] key = map.keySet().toArray();
        // Keys must be mutually comparable, e.g. all Strings, or the sort throws; sorting makes
        // the signature independent of map order.
        Arrays.sort(key); // key字典序排序
        StringBuffer signBuff = new StringBuffer();//参、值拼字符串
        for (int i = 0, ret = key.length; i < ret; i++) {
            // Each key is glued to its value with no separator: {b=2, a=1} yields a1b2.
            signBuff.append(key[i].toString() + map.get(key[i]));
        }
        // Uppercased MD5 hex of the joined string, with token appended, is hashed again and
        // uppercased to form the 32-char result.
        return DigestUtils.md5Hex(DigestUtils.md5Hex(signBuff.toString()).toUpperCase() + token).toUpperCase();
    }

    public static void main(String[] args) {
        // 获取当前日期时间
        Date now = new Date();

        // 创建一个SimpleDateFormat对象，指定输入日期的格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 将日期对象转换为指定格式的字符串
        String inputDate = sdf.format(now);

        String outputDate = convertDateFormat(inputDate, "yyyy-MM-dd HH:mm:ss", "MM月dd日");

        System.out.println(outputDate);
    }

    /**
     * 将日期字符串从一种格式转换为另一种格式
     *
     * @param inputDate     输入的日期字符串
     * @param inputPattern  输入日期字符串的格式
     * @param outputPattern 输出日期字符串的格式
     * @return 转换后的日期字符串，转换失败时返回null
     */
    public static String convertDateFormat(String inputDate, String inputPattern, String outputPattern) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputPattern, Locale.CHINA);
        SimpleDateFormat outputFormatter = new SimpleDateFormat(outputPattern, Locale.CHINA);

        try {
            Date date = inputFormatter.parse(inputDate);
            return outputFormatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
