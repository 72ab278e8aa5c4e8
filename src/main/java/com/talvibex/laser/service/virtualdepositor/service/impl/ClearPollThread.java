/*
 * Consumer loop for ClearService. Each queue item is a whole list of VdFaccountClearDomain
 * entries, which doStart passes to VdFaccountService.faccounBalance in one call. If that throws,
 * the entire list goes to the error queue.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountClearDomain;

import java.util.List;

public class ClearPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE="vd.ClearPollThread";

    private  ClearService clearService ;




    ClearPollThread(ClearService clearService){
        this.clearService=clearService;
    }

    @Override
    public void run() {
        logger.info(SYS_CODE+".run","start");

        List<VdFaccountClearDomain> vdFaccountClearDomainList =null;
        // There is no exit condition, so the thread consumes for as long as it runs.
        while (true) {

            try {
                vdFaccountClearDomainList =( List<VdFaccountClearDomain>) clearService.takeQueue();

                if (null != vdFaccountClearDomainList ) {

                    clearService.doStart( vdFaccountClearDomainList );
                }

            } catch (Exception e) {
                // A failure is logged and the loop moves on to the next list.
                logger.error(SYS_CODE, e);
                if (null != vdFaccountClearDomainList ) {
                    clearService.putErrorQueue( vdFaccountClearDomainList );
                }

            }

        }

    }
}
