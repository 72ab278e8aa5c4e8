/*
 * Every minute, asks the mapper for payment flows it selects as timed-out processing relative to a
 * cutoff 21 minutes before now, and sets each one's status to FAIL. The mapper is
 * constructor-injected. Each update runs on its own, so one failure is logged and the rest still
 * proceed.
 */
package com.talvibex.laser.service.contract.task;

import com.talvibex.laser.service.contract.dao.BizPaymentFlowMapper;
import com.talvibex.laser.service.contract.domain.BizPaymentFlow;

import java.time.LocalDateTime;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class PaymentFlowTimeoutTask {

    private static final Logger log = LoggerFactory.getLogger(PaymentFlowTimeoutTask.class);
    private final BizPaymentFlowMapper bizPaymentFlowMapper;

    @Scheduled(cron = "0 * * * * ?") // 每分钟检查一次
    public void markTimeoutProcessingAsFail() {
        // 21分钟前的时间点
        LocalDateTime cutoffTime = LocalDateTime.now().minusMinutes(21);
        // For a run at 10:30:00, the cutoff is 10:09:00.
        List<BizPaymentFlow> timeoutList = bizPaymentFlowMapper.selectTimeoutProcessing(cutoffTime);
        if (timeoutList.isEmpty()) {
            return;
        }
        for (BizPaymentFlow flow : timeoutList) {
            // The try is inside the loop, so an exception on one flow logs an error and the loop
            // moves to the next.
            try {
                bizPaymentFlowMapper.updateStatus(flow.getId(), BizPaymentFlow.FlowStatus.FAIL.name());
                log.warn("[PaymentTimeout] flow {} marked as FAIL (last update: {})",
                        flow.getFlowNo(), flow.getUpdatedAt());
            } catch (Exception e) {
                log.error("[PaymentTimeout] update failed for flow {}", flow.getFlowNo(), e);
            }
        }
    }

    public PaymentFlowTimeoutTask(final BizPaymentFlowMapper bizPaymentFlowMapper) {
        this.bizPaymentFlowMapper = bizPaymentFlowMapper;
    }
}
