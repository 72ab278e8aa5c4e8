/*
 * Parses a fixed date-time and prints whether it is later than the current time.
 */
package com.talvibex.laser.service.ats.extend;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

public class AuctionJobTest {
    public static void main(String[] args) {

        Date date = new Date();
        Date endTime = DateUtil.parseDateTime("2021/07/29 11:51:54");
        System.out.println("===========" + (endTime.compareTo(date) > 0));
    }
}
