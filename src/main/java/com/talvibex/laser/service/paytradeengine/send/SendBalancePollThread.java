/*
 * Endlessly drains SendBalanceService's queue and passes each balance operation to doStart. Any
 * item whose send throws is logged and moved to the error queue.
 */
package com.talvibex.laser.service.paytradeengine.send;

import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendBalancePollThread extends AbstractEtcInfoThread {
    /**
     * Same tag value as SendPollThread.SYS_CODE, so log lines from the two loops share one tag.
     */
    public static final String SYS_CODE = "pte.SendPollThread";
    private SendBalanceService sendService;
    public SendBalancePollThread(SendBalanceService sendService) {
        this.sendService = sendService;
    }
    @Override
    public void run() {

        // Declared outside the loop and cleared each pass, so after a failed take the catch
        // does not re-queue the previous item.
        PteBalanceop pteBalanceop = null;
        while (true) {
            pteBalanceop = null;
            try {
                pteBalanceop = sendService.takeQueue();
                if(null != pteBalanceop){
                    sendService.doStart(pteBalanceop);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);

                // Non-null only if doStart threw; a take that throws leaves it null.
                if(null != pteBalanceop){
                    sendService.putErrorQueue(pteBalanceop);
                }
            }
        }

    }
}
