/*
 * Consumer loop for FaccountDefService. Each queue item is a list of VdFaccountDefReDomain
 * records, passed whole to doStart and so to VdFaccountDefService.saveDefByList. A list whose
 * processing throws is put on the error queue.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDefReDomain;

import java.util.List;

public class FaccountDefPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE="vd.FaccountDefPollThread";

    private  FaccountDefService faccountDefService ;




    FaccountDefPollThread(FaccountDefService faccountDefService){
        this.faccountDefService=faccountDefService;
    }

    @Override
    public void run() {
        logger.info(SYS_CODE+".run","start");

        List<VdFaccountDefReDomain> list =null;
        // Loops without an exit condition for as long as the thread runs.
        while (true) {

            try {
                list =( List<VdFaccountDefReDomain>) faccountDefService.takeQueue();

                if (null != list ) {
                    faccountDefService.doStart(list);
                }

            } catch (Exception e) {
                // The exception is logged so consumption continues with the next list.
                logger.error(SYS_CODE, e);
                if (null != list ) {
                	faccountDefService.putErrorQueue(list);
                }

            }

        }

    }
}
