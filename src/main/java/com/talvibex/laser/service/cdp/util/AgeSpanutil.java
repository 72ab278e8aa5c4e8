/*
 * Turns a birth date into an age-band label measured against the current time: month precision
 * under one year, fixed bands up to 25 and from 70, and five-year bands in between.
 */
package com.talvibex.laser.service.cdp.util;

import java.util.Calendar;
import java.util.Date;

public class AgeSpanutil {
  public static String getAgeSpan(Date birthDay) {
    Calendar cal = Calendar.getInstance();
    if (cal.getTime().before(birthDay)) {
      throw new IllegalArgumentException("出生日期晚于当前时间");
    }
    // Calendar.MONTH is zero-based in both readings, so the differences are unaffected. For
    // example, with a year gap of 5, birth in month 7 on day 20 and today in month 3 on day 10:
    // monthes is -4, then -5 because the day is not yet reached, then ages becomes 4 and monthes
    // 7, which gives "3-6岁".
    int yearNow = cal.get(Calendar.YEAR);
    int monthNow = cal.get(Calendar.MONTH);
    int dayNow = cal.get(Calendar.DAY_OF_MONTH);
    cal.setTime(birthDay);
    int yearBirth = cal.get(Calendar.YEAR);
    int monthBirth = cal.get(Calendar.MONTH);
    int dayBirth = cal.get(Calendar.DAY_OF_MONTH);
    int ages = yearNow - yearBirth;
    int monthes = monthNow - monthBirth;
    if (dayNow < dayBirth) {
      monthes--;
    }
    if (monthes < 0) {
      ages--;
      monthes += 12;
    }

    if (ages == 0) {
      return monthes < 6 ? "0-6个月" : "6个月-12个月";
    }
    if (ages < 3) {
      return "1-3岁";
    }
    if (ages < 6) {
      return "3-6岁";
    }
    if (ages < 12) {
      return "6-12岁";
    }
    if (ages < 18) {
      return "12-18岁";
    }
    if (ages < 25) {
      return "18-25岁";
    }
    // Checked before the five-year formula, so ages 70 to 79 get one ten-year band.
    if (ages >= 70 && ages < 80) {
      return "70-80岁";
    }
    if (ages >= 80) {
      return "80岁以上";
    }
    // Covers ages 25 to 69: 37 gives n = 7, so the label is "35-40岁".
    int n = ages / 5;
    return  n * 5 + "-" + (n + 1) * 5 + "岁";

  }
}
