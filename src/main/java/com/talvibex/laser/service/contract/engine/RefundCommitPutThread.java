/*
 * Pushes a list of refunds, fixed when the thread is built, into RefundCommitService through
 * putQueue, one at a time and in list order, when the thread runs.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class RefundCommitPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "oc.CONTRACT.RefundCommitPutThread";
    private RefundCommitService refundCommitService;
    private List<OcRefund> ocOcRefundList;

    public RefundCommitPutThread(RefundCommitService refundCommitService, List<OcRefund> ocContractList) {
        this.refundCommitService = refundCommitService;
        this.ocOcRefundList = ocContractList;
    }

    public void run() {
        try {
            // Any exception from off is logged here rather than thrown, so a failing putQueue
            // stops the refunds after it from being queued but does not end the thread with an
            // error.
            off(ocOcRefundList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    public void off(List<OcRefund> ocOcRefundList) {
        // A null or empty list queues nothing.
        if (null == ocOcRefundList || ocOcRefundList.isEmpty()) {
            return;
        }
        for (OcRefund ocRefund : ocOcRefundList) {
            refundCommitService.putQueue(ocRefund);
        }
    }
}
