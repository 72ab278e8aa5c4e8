/*
 * Takes process records from a PprocessService queue in an endless loop on its own thread and
 * passes each non-null one to doStart. If taking or handling a record throws, the error is logged,
 * the last record taken goes to putErrorQueue, and the loop continues.
 */
package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class PprocessPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "oc.CONTRACT.PatmentPollThread";
    private PprocessService pprocessService;
    public PprocessPollThread(PprocessService pprocessService){
        this.pprocessService = pprocessService;
    }
    @Override
    public void run() {
        OcRecflowPprocessDomain ocRecflowPprocessDomain = null;
        // There is no exit condition; catching every Exception below keeps one failing record from
        // ending the loop.
        while(true){
            try {
                ocRecflowPprocessDomain = pprocessService.takeQueue();
                if (null != ocRecflowPprocessDomain) {
                    logger.debug(SYS_CODE+".dostart", "==============:"+ ocRecflowPprocessDomain.getRecflowPprocessCode());
                    pprocessService.doStart(ocRecflowPprocessDomain);
                }

            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != ocRecflowPprocessDomain) {
                    logger.error(SYS_CODE, "=======rere=======:"+ ocRecflowPprocessDomain.getRecflowPprocessCode());
                    pprocessService.putErrorQueue(ocRecflowPprocessDomain);
                }

            }

        }
    }
}
