/*
 * Consumer loop for FaccountTypeService. Each queue item is a list of VdFaccountType records
 * handed whole to doStart, which saves them through VdFaccountTypeService.saveTypeByList. A list
 * whose processing throws goes to the error queue.
 */
package com.talvibex.laser.service.virtualdepositor.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountType;

import java.util.List;

public class FaccountTypePollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE="vd.FaccountTypePollThread";

    private  FaccountTypeService faccountTypeService ;




    FaccountTypePollThread(FaccountTypeService faccountTypeService){
        this.faccountTypeService=faccountTypeService;
    }

    @Override
    public void run() {
        logger.info(SYS_CODE+".run","start");

        List<VdFaccountType> list =null;
        // There is no exit condition, so the thread consumes for as long as it runs.
        while (true) {

            try {
                list =( List<VdFaccountType>) faccountTypeService.takeQueue();

                if (null != list ) {
                    faccountTypeService.doStart(list);
                }

            } catch (Exception e) {
                // Logging the exception instead of rethrowing keeps the loop running.
                logger.error(SYS_CODE, e);
                if (null != list ) {
                	faccountTypeService.putErrorQueue(list);
                }

            }

        }

    }
}
