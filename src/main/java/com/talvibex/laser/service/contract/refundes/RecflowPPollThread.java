/*
 * Runs forever on its own thread, taking each list of records from a RecflowPService queue and
 * passing a non-null list to doStart. On an exception the error is logged and the whole list last
 * taken goes to putErrorQueue, so one failing item sends every record in that batch there.
 */
package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.model.OcRecflowPservice;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class RecflowPPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "oc.CONTRACT.RecflowPPollThread";
    private RecflowPService recflowPService;
    public RecflowPPollThread(RecflowPService recflowPService){
        this.recflowPService = recflowPService;
    }
    @Override
    public void run() {
        logger.info(SYS_CODE+".run", "start");
        List<OcRecflowPservice> list = null;
        while(true){
            try {
                list = recflowPService.takeQueue();
                if (null != list) {
                    recflowPService.doStart(list);
                }

            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != list) {
                	recflowPService.putErrorQueue(list);
                }

            }

        }
    }
}
