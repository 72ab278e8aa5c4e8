/*
 * Once a day, Spring scheduling calls this job, which asks the injected MarginBillService to
 * generate bills if needed and logs before and after the call. It has no error handling, so
 * anything the service throws goes to the scheduler.
 */
package com.talvibex.laser.service.potential.task;

import com.talvibex.laser.service.potential.service.MarginBillService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class MarginBillGenerateJob {

    private static final Logger log = LoggerFactory.getLogger(MarginBillGenerateJob.class);

    private final MarginBillService marginBillService;

    /**
     * 每日凌晨00:20:00执行保证金账单合并。
     */
    @Scheduled(cron = "0 20 0 * * ?")
    public void execute() {

        log.info("[MarginBillJob] 开始执行保证金账单合并任务");

        // 合并账单
        marginBillService.generateBillsIfNeeded();

        // Reached only when the service call returns normally; an exception skips this end log.
        log.info("[MarginBillJob] 保证金账单合并任务执行结束");
    }

    public MarginBillGenerateJob (final MarginBillService marginBillService) {
        this.marginBillService = marginBillService;
    }
}
