/*
 * Turns boxed numbers and numeric text into primitives, with null mapped to 0.
 */
package com.talvibex.laser.service.potential.utils;

/**
 * 数值工具类（空值按 0 处理）
 */
public class NumberUtil {


    private static final int ONE_HUNDRED = 100;


    public static long longValue( Long source) {
        return source == null ? 0 : source;
    }


    public static long longValue( Integer source) {
        return source == null ? 0 : source;
    }


    public static int intValue( Integer source) {
        return source == null ? 0 : source;
    }


    public static int intValue( String source) {
        // Text that is not null goes to Integer.parseInt, so text such as 12a throws
        // NumberFormatException.
        return source == null ? 0 : Integer.parseInt(source);
    }



}
