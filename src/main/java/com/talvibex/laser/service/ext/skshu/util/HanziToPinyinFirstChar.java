/*
 * Turns Chinese text into pinyin initials via pinyin4j: getFirstCharsOfString scans each char,
 * gets its initial from getFirstCharOfHanzi, and joins the non-empty ones with an optional
 * delimiter; chars outside the basic CJK range add nothing.
 */
package com.talvibex.laser.service.ext.skshu.util;

import net.sourceforge.pinyin4j.PinyinHelper;

public class HanziToPinyinFirstChar {

    /**
     * 将一个中文字转换成拼音首字母
     * @param hanzi 中文字符
     * @return 拼音首字母字符串，如果不能转换则返回空字符串
     */
    public static String getFirstCharOfHanzi(char hanzi) {
        String firstChar = "";
        // 检查输入的字符是否是中文字符
        if (Character.toString(hanzi).matches("[\\u4E00-\\u9FA5]")) {
            // 将中文字符转换为拼音数组
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(hanzi);

            // 确保转换成功且拼音数组不为空
            if (pinyinArray != null) {
                // Only the first of several readings is used; the reading carries a tone digit, as
                // in ni3, but its first char is the letter.
                String pinyin = pinyinArray[0]; // 获取第一个拼音
                if (pinyin.length() > 0) {
                    // 只取拼音首字母（小写）
                    firstChar = String.valueOf(pinyin.charAt(0));
                }
            }
        }
        return firstChar;
    }

    /**
     * 将字符串中所有中文字符的拼音首字母拼接在一起，并可选地指定分隔符
     * @param input 输入的字符串
     * @param delimiter 字符间的分隔符（如果为空字符串则不需要分隔符）
     * @return 包含所有中文字首字母（可选带分隔符）的字符串
     */
    public static String getFirstCharsOfString(String input, String delimiter) {
        StringBuilder firstChars = new StringBuilder();

        for (char hanzi : input.toCharArray()) {
            String firstChar = getFirstCharOfHanzi(hanzi);
            if (!firstChar.isEmpty()) {
                firstChars.append(firstChar);
                if (!delimiter.isEmpty()) {
                    // 如果指定了分隔符，则在每个字符后添加分隔符
                    firstChars.append(delimiter);
                }
            }
        }

        // 移除末尾的多余分隔符（如果有）
        if (firstChars.length() > 0 && !delimiter.isEmpty()) {
            // Each kept initial is followed by one delimiter, so cutting delimiter.length()
            // removes exactly the trailing one: 你好 with - builds n-h- and returns n-h.
            firstChars.setLength(firstChars.length() - delimiter.length());
        }

        return firstChars.toString();
    }

    // 测试方法
    public static void main(String[] args) {
        String input = "你好，世界！";

        // 指定没有分隔符的情况
        String resultWithoutDelimiter = getFirstCharsOfString(input, "");
        System.out.println(resultWithoutDelimiter); // 输出: nhsj

        // 指定空格作为分隔符的情况
        String resultWithComma = getFirstCharsOfString(input, " ");
        System.out.println(resultWithComma);       // 输出: n h s j
    }
}
