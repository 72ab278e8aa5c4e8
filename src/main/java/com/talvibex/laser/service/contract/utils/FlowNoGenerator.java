/*
 * Builds flow numbers from a prefix, the current local time to the second, and a six-digit random
 * number.
 */
package com.talvibex.laser.service.contract.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 流水号生成工具类
 * 格式：前缀 + yyyyMMddHHmmss + 6位随机数
 */
public class FlowNoGenerator {

    private static final DateTimeFormatter FORMATTER =
            DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /**
     * 生成流水号
     *
     * @param prefix 业务前缀
     * @return 流水号
     */
    public static String generate(String prefix) {
        String timePart = LocalDateTime.now().format(FORMATTER);
        // The upper bound is exclusive, so the value falls in 100000–999998 and always has six
        // digits.
        int random = ThreadLocalRandom.current().nextInt(100000, 999999);

        // A null or empty prefix becomes "FLOW". For "PAY", the result is 3 + 14 + 6 = 23
        // characters.
        if (prefix == null || prefix.isEmpty()) {
            prefix = "FLOW";
        }

        return prefix + timePart + random;
    }

    /**
     * 默认前缀
     */
    public static String generate() {
        return generate("FLOW");
    }

    // 测试
    public static void main(String[] args) {
        System.out.println(generate("PAY"));
    }
}
