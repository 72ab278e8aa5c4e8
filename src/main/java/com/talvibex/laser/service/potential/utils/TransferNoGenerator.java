/*
 * Builds transfer numbers from TFR, today's date as yyyyMMdd and a process-wide counter padded to
 * at least four digits, so the first call ends in 0001.
 */
package com.talvibex.laser.service.potential.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferNoGenerator {

    // 原子类，保证线程安全
    private static final AtomicInteger SEQ = new AtomicInteger(0);

    public static String generateTransferNo() {
        // 获取当前日期，格式为yyyyMMdd
        String datePart = new SimpleDateFormat("yyyyMMdd").format(new Date());

        // 获取并递增序列号
        int seq = SEQ.incrementAndGet();

        // 格式化：TFR + 日期 + 至少四位的序列号
        return String.format("TFR%s%04d", datePart, seq);
    }

    /**
     * Prints two numbers whose counter parts differ by one.
     */
    public static void main(String[] args) {
        // 测试用例
        System.out.println(generateTransferNo());
        System.out.println(generateTransferNo());
    }
}
