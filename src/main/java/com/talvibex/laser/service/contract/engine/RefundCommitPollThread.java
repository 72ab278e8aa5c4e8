/*
 * Runs an endless loop that takes refunds from RefundCommitService's queue and passes each
 * non-null one to doStart, which forwards it to the refund engine job. Any exception is logged
 * with the refund's bill code, and the loop goes on to the next take, so the thread never ends on
 * its own.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class RefundCommitPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "oc.CONTRACT.PatmentPollThread";
    private RefundCommitService refundCommitService;

    public RefundCommitPollThread(RefundCommitService refundCommitService) {
        this.refundCommitService = refundCommitService;
    }

    public void run() {
        OcRefund ocRefund = null;
        while (true) {
            try {
                ocRefund = refundCommitService.takeQueue();
                if (null != ocRefund) {
                    this.logger.debug("oc.CONTRACT.PatmentPollThread.dostart", "==============:" + ocRefund.getContractBillcode());
                    refundCommitService.doStart(ocRefund);
                }
            } catch (Exception e) {
                // ocRefund is declared outside the loop and not reset, so if takeQueue throws, the
                // bill code logged is the one from the previous refund, or empty if there was
                // none.
                this.logger.error("oc.CONTRACT.PatmentPollThread",null != ocRefund ? ocRefund.getContractBillcode() : "", e);
            }
        }
    }

}
