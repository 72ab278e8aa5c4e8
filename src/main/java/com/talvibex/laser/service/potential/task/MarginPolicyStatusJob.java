/*
 * Once a day, Spring scheduling calls this job, which runs
 * MarginPolicySettingBiz.updatePolicyStatusDaily between two log lines. Its cron fires ten minutes
 * before MarginBillGenerateJob's, and both crons use the server's default time zone.
 */
package com.talvibex.laser.service.potential.task;

import com.talvibex.laser.service.potential.biz.MarginPolicySettingBiz;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class MarginPolicyStatusJob {

    private static final Logger log = LoggerFactory.getLogger(MarginPolicyStatusJob.class);

    private final MarginPolicySettingBiz marginPolicySettingBiz;

    /**
     * 每日凌晨00:10:00更新政策保证金状态。
     */
    @Scheduled(cron = "0 10 0 * * ?")
    public void execute() {
        log.info("[MarginPolicyJob] 政策保证金状态定时任务开始执行");

        marginPolicySettingBiz.updatePolicyStatusDaily();

        // Logged only if the status update returns without throwing.
        log.info("[MarginPolicyJob] 政策保证金状态定时任务执行结束");
    }

    public MarginPolicyStatusJob (final MarginPolicySettingBiz marginPolicySettingBiz) {
        this.marginPolicySettingBiz = marginPolicySettingBiz;
    }
}
