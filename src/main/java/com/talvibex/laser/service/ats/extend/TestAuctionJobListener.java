/*
 * Test callback that prints the current date, then stops the global CronUtil scheduler.
 */
package com.talvibex.laser.service.ats.extend;

import cn.hutool.core.date.DateUtil;
import cn.hutool.cron.CronUtil;

import com.talvibex.laser.service.ats.model.AtSingleAuction;

import java.util.Date;

public class TestAuctionJobListener implements AuctionJobListener {
    @Override
    public void auctionEnd(AtSingleAuction auction) {
        System.out.println("==========定时任务测试========="+ DateUtil.formatDate(new Date()));
        // Stopping the shared scheduler halts every task scheduled through CronUtil, not only this
        // one.
        CronUtil.stop();
    }
}
