/*
 * Labels a date-time with its year and month, and optionally a week-of-month number. Weeks start
 * on Monday, and days before a month's first Monday count toward the previous month's last week.
 * getMonthNoAndWeekNo finds the first Monday through getFirstMonday, which builds on
 * getFirstLocalDayOfMonth, while getYearAndMonthNo stands alone.
 */
package com.talvibex.laser.service.saleforecast.util;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.temporal.TemporalAdjusters;

public class DateWeekUtil {

    static public LocalDateTime getFirstLocalDayOfMonth(LocalDateTime localDateTime){
        return localDateTime.with(TemporalAdjusters.firstDayOfMonth()).with(LocalTime.MIN);
    }
    /**
     * Starts from midnight on the 1st and steps forward a day at a time; six steps reach day 7 at
     * most, so the result is always the month's first Monday at midnight.
     */
    private static LocalDateTime getFirstMonday(LocalDateTime sourceTime){
        LocalDateTime firstMondayOfMonth = DateWeekUtil.getFirstLocalDayOfMonth(sourceTime);
        for (int i = 0; i < 6; i++) {
            DayOfWeek dayOfWeekTemp = firstMondayOfMonth.getDayOfWeek();
            if (dayOfWeekTemp.equals(DayOfWeek.MONDAY)) {
                break;
            }
            firstMondayOfMonth = firstMondayOfMonth.plusDays(1);
        }
        return firstMondayOfMonth;
    }
    /**
     * 获取所在的年月以及月的第几周
     *
     * @param sourceTime
     * @return
     */
    public static String getMonthNoAndWeekNo(LocalDateTime sourceTime){
        LocalDateTime firstMondayOfMonth = getFirstMonday(sourceTime);
        String monthNoAndWeekNo;
        // True only when the source is strictly earlier than the first Monday; exactly midnight on
        // that Monday counts as week 1 of this month.
        if (!firstMondayOfMonth.isBefore(sourceTime) && !firstMondayOfMonth.isEqual(sourceTime)){
            LocalDateTime lastMontLocalDateTime = sourceTime.minusMonths(1);
            // The year also comes from the previous month, so days of January before its first
            // Monday get the prior year's December label.
            LocalDateTime firstMondayOfMonthLast = getFirstMonday(lastMontLocalDateTime);
            Duration duration = Duration.between(firstMondayOfMonthLast, sourceTime);
            // toDays truncates, so the time of day never pushes a date into the next week.
            long diffDays = duration.toDays();
            long weekNo = diffDays / 7 + 1;
            int monthNo = firstMondayOfMonthLast.getMonth().getValue();
            int year = firstMondayOfMonthLast.getYear();
            monthNoAndWeekNo = year + "-" + monthNo + "-" + weekNo;

        }else {
            int dayOfMonthFirstMonday = firstMondayOfMonth.getDayOfMonth();
            int dayOfMonthSourceTime = sourceTime.getDayOfMonth();
            // Example: first Monday on the 4th and source on the 18th give 14 days, 14 / 7 + 1 =
            // week 3.
            int diffDays = dayOfMonthSourceTime - dayOfMonthFirstMonday;
            int weekNo = diffDays / 7 + 1;
            int monthNo = sourceTime.getMonth().getValue();
            int year = firstMondayOfMonth.getYear();
            // Numbers are not zero-padded, so month 3, week 2 reads as year-3-2.
            monthNoAndWeekNo = year + "-" + monthNo + "-" + weekNo;
        }
        return monthNoAndWeekNo;
        }

    /**
     * 获取所在的年月
     *
     * @param date LocalDateTime
     *
     * @return  String
     */
    public static String getYearAndMonthNo (LocalDateTime date) {
        int year = date.getYear();
        Month month = date.getMonth();
        int monthNum = month.getValue();
        // Same unpadded format as the week label, without the week part.
        String monthNoAndWeekNo = year + "-" + monthNum;
        return monthNoAndWeekNo;
    }
    
    public static void main(String[] args) {
             // Prints the week label for the current system time.
             LocalDateTime localDateTime = LocalDateTime.now();
             String monthNoAndWeekNo =   DateWeekUtil.getMonthNoAndWeekNo(localDateTime);
        System.out.println(monthNoAndWeekNo);
    }

}
