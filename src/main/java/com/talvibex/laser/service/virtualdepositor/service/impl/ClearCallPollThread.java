/*
 * Runs a consumer loop for ClearCallService. It repeatedly takes a single VdFaccountClear from the
 * service's queue and hands it to doStart. Any record whose processing throws is routed to the
 * service's error queue.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountClear;

public class ClearCallPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE="vd.ClearPollThread";

    private  ClearCallService clearCallService ;

    ClearCallPollThread(ClearCallService clearCallService){
        this.clearCallService=clearCallService;
    }

    @Override
    public void run() {
        logger.info(SYS_CODE+".run","start");
        VdFaccountClear vdFaccountClearDomain =null;
        // The loop has no exit condition, so the thread keeps consuming for as long as it runs.
        while (true) {

            try {
                vdFaccountClearDomain =( VdFaccountClear) clearCallService.takeQueue();

                if (null != vdFaccountClearDomain ) {
                	clearCallService.doStart(vdFaccountClearDomain);
                }

            } catch (Exception e) {
                // Catching Exception keeps the loop alive after a failed record.
                logger.error(SYS_CODE, e);
                if (null != vdFaccountClearDomain ) {
                	clearCallService.putErrorQueue(vdFaccountClearDomain);
                }

            }

        }

    }
}
