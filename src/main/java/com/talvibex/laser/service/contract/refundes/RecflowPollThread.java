/*
 * Runs as an endless consumer for RecflowService: it takes a list of flow records from the queue
 * and saves it through doStart. On an exception it logs the error and passes the last list taken
 * to putErrorQueue before looping again. A null list from takeQueue is skipped.
 */
package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.model.OcRecflow;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class RecflowPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "oc.CONTRACT.RerecflowPollThread";
    private RecflowService recflowService;
    public RecflowPollThread(RecflowService recflowService){
        this.recflowService = recflowService;
    }
    @Override
    public void run() {
        logger.info(SYS_CODE+".run", "start");
        List<OcRecflow> list = null;
        while(true){
            try {
                list = recflowService.takeQueue();
                if (null != list) {
                    recflowService.doStart(list);
                }

            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != list) {
                	recflowService.putErrorQueue(list);
                }

            }

        }
    }
}
