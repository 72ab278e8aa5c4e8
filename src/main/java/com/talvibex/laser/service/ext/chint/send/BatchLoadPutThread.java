/*
 * Worker that hands one batch-load request to BatchLoadService. run passes the stored request
 * through off to putQueue and logs any exception under SYS_CODE rather than throwing it out of
 * run.
 */
package com.talvibex.laser.service.ext.chint.send;

import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReqDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class BatchLoadPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "BatchCouponPutThread.ContractPutThread";

    private BatchLoadService batchLoadService;

    private SksDisAllprodReqDomain sksDisAllprodReqDomain;
    public BatchLoadPutThread(BatchLoadService batchLoadService, SksDisAllprodReqDomain sksDisAllprodReqDomain){
        this.batchLoadService = batchLoadService;
        this.sksDisAllprodReqDomain = sksDisAllprodReqDomain;
    }

    @Override
    public void run() {
        try{
            off(sksDisAllprodReqDomain);
        }catch (Exception e){
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    public void off(SksDisAllprodReqDomain sksDisAllprodReqDomain){

        // A null request returns early without queuing anything.
        if (null == sksDisAllprodReqDomain){
            return;
        }
        batchLoadService.putQueue(sksDisAllprodReqDomain);
    }

}
