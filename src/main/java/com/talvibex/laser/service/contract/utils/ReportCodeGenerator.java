/*
 * Builds report codes from a four-letter prefix chosen by report type, today's date as yyyyMMdd,
 * and a six-digit number from a shared SecureRandom. No state is kept between calls, so codes
 * depend only on the date and the random draw.
 */
package com.talvibex.laser.service.contract.utils;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * 报表编号生成器
 */
public class ReportCodeGenerator {

    // 单品花单 前缀
    private static final String PREFIX_SINGLE = "HDDT";
    // 战略编报 前缀
    private static final String PREFIX_STRATEGY = "ZLBB";
    // 花单补货 前缀
    private static final String PREFIX_REPLENISHMENT = "HDBH";
    // 花单比价 前缀
    private static final String PREFIX_PRICE = "HDPJ";

    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd");

    /**
     * One static instance serves all calls and all threads.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Each constant carries the prefix that starts its codes.
     */
    public enum ReportType {
        SINGLE(PREFIX_SINGLE),
        STRATEGY(PREFIX_STRATEGY),
        REPLENISHMENT(PREFIX_REPLENISHMENT),
        PRICE(PREFIX_PRICE);

        private final String prefix;

        ReportType(String prefix) {
            this.prefix = prefix;
        }

        public String getPrefix() {
            return prefix;
        }
    }

    /**
     * A null type throws NullPointerException at getPrefix.
     */
    public static String generate(ReportType type) {
        String prefix = type.getPrefix();
        String today = LocalDate.now().format(DATE_FORMATTER);
        buildRedisKey(prefix, today);

        //生成	 100000 ~ 999999
        long seq = 100000 + RANDOM.nextInt(900000);

        // 格式化成 6 位  不足补 0
        return formatCode(prefix, today, seq);
    }

    /**
     * Gives "report:" + prefix + ":" + date, e.g. "report:HDDT:" followed by the eight date
     * digits.
     */
    private static String buildRedisKey(String prefix, String date) {
        return String.format("report:%s:%s", prefix, date);
    }

    /**
     * With seq in 100000–999999, %06d adds no zeros. A SINGLE code is "HDDT" + 8 + 6 = 18
     * characters.
     */
    private static String formatCode(String prefix, String date, long seq) {
        // 6位自动补0：000123
        return String.format("%s%s%06d", prefix, date, seq);
    }

    /**
     * Prints one code for each of the four report types.
     */
    public static void main(String[] args) {
        System.out.println(generate(ReportType.SINGLE));
        System.out.println(generate(ReportType.STRATEGY));
        System.out.println(generate(ReportType.REPLENISHMENT));
        System.out.println(generate(ReportType.PRICE));
    }

}
