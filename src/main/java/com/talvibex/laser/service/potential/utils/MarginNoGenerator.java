/*
 * Builds 25-character margin numbers: BZJ, 15 digits of local time to the millisecond, a 4-digit
 * per-millisecond sequence and a 3-digit random. generate resets the shared counter and last
 * millisecond under the class lock. generateUnique keeps calling generate until a caller's
 * predicate reports a number as unused.
 */
package com.talvibex.laser.service.potential.utils;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public final class MarginNoGenerator {

    private MarginNoGenerator() {
    }

    /**
     * 固定前缀
     */
    private static final String PREFIX = "BZJ";

    /**
     * 毫秒内序列号（取后四位 0~9999）
     */
    private static final AtomicInteger SEQ = new AtomicInteger(0);

    /**
     * 上次生成的毫秒时间
     */
    private static volatile long LAST_MILLIS = -1L;

    /**
     * 时间格式（精确到毫秒）
     */
    private static final DateTimeFormatter TIME_FORMAT =
            DateTimeFormatter.ofPattern("yyMMddHHmmssSSS");

    /**
     * 生成保证金编号（同步方法，避免同一毫秒多线程冲突）
     */
    public static synchronized String generate() {
        long now = System.currentTimeMillis();

        // 进入新的毫秒时重置序列，避免无限递增
        if (now != LAST_MILLIS) {
            // A new millisecond restarts the counter, so the first number in each millisecond has
            // the sequence part 0000.
            SEQ.set(0);
            LAST_MILLIS = now;
        }

        int seq = SEQ.getAndIncrement() & 0xFFFF;
        int rnd = ThreadLocalRandom.current().nextInt(100, 1000);

        String timePart = Instant.ofEpochMilli(now)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
                .format(TIME_FORMAT);
        // The counter is masked to 16 bits, then reduced mod 10000, so the 10001st call in one
        // millisecond wraps to 0000 and only the random part differs.
        String seqPart = String.format("%04d", seq % 10000);

        return PREFIX + timePart + seqPart + rnd;
    }

    /**
     * 生成并保证唯一（通过 existsChecker 检查）
     *
     * @param existsChecker  返回 true 表示已存在（重复）
     * @param maxAttempts    最大重试次数
     */
    public static String generateUnique(Predicate<String> existsChecker, int maxAttempts) {
        if (existsChecker == null) {
            throw new IllegalArgumentException("existsChecker required");
        }

        int attempts = 0;
        // Always makes at least one attempt; a maxAttempts of zero or less gives a single try.
        while (attempts++ < Math.max(1, maxAttempts)) {
            String no = generate();
            try {
                if (!existsChecker.test(no)) {
                    return no; // 可用
                }
            } catch (Exception e) {
                throw new RuntimeException("existsChecker error", e);
            }

            // 重试时稍作等待
            try {
                // Pausing moves the next try into a later millisecond. After an interrupt the flag
                // stays set, so later sleeps throw at once and the loop goes on without pausing.
                Thread.sleep(1);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        throw new IllegalStateException("cannot generate unique marginNo after "
                + maxAttempts + " attempts");
    }

    /**
     * 简化版（默认重试 50 次）
     */
    public static String generateUnique(Predicate<String> existsChecker) {
        return generateUnique(existsChecker, 50);
    }
}
