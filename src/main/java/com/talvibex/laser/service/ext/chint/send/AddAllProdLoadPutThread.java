/*
 * Worker that feeds one all-product record into AddAllProdLoadService. The constructor stores the
 * service and the record, and run passes that record through off to the service's putQueue. Any
 * exception is logged under SYS_CODE instead of being thrown out of run.
 */
package com.talvibex.laser.service.ext.chint.send;

import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class AddAllProdLoadPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "BatchCouponPutThread.ContractPutThread";

    private AddAllProdLoadService addAllProdLoadService;

    private SksDisAllprodReDomain sksDisAllprodReDomain;
    public AddAllProdLoadPutThread(AddAllProdLoadService addAllProdLoadService, SksDisAllprodReDomain sksDisAllprodReDomain){
        this.addAllProdLoadService = addAllProdLoadService;
        this.sksDisAllprodReDomain = sksDisAllprodReDomain;
    }

    @Override
    public void run() {
        try{
            off(sksDisAllprodReDomain);
        }catch (Exception e){
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    public void off(SksDisAllprodReDomain sksDisAllprodReDomain){

        // A null record returns early, so nothing reaches the queue.
        if (null == sksDisAllprodReDomain){
            return;
        }
        addAllProdLoadService.putQueue(sksDisAllprodReDomain);
    }

}
