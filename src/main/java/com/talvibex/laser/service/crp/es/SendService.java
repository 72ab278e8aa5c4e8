/*
 * Supplies the CrpUrecharge-specific hooks of BaseProcessService: a key built from the urecharge
 * and tenant codes, a doStart that saves the item through CrpUrechargeBaseService, an error check
 * that accepts every item, and an empty end hook.
 */
package com.talvibex.laser.service.crp.es;

import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.service.CrpUrechargeBaseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SendService extends BaseProcessService<CrpUrecharge> {


    private CrpUrechargeBaseService crpUrechargeBaseService;

    public SendService(CrpUrechargeBaseService crpUrechargeBaseService) {
        this.crpUrechargeBaseService=crpUrechargeBaseService;
        // Pool settings passed to the base class: 30 core and 50 maximum threads, idle threads
        // kept 30 seconds, an unbounded task queue, and CallerRunsPolicy.
        this.pollExecutor(30, 50, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    @Override
    protected void updateEnd() {
    }

    @Override
    protected String getKey(CrpUrecharge resMessage) {
        // A null message gives an empty key; otherwise codes U1 and T9 give U1-T9, and a null code
        // is written as the text null, e.g. U1-null.
        if(null == resMessage) {
            return "";
        }
        return resMessage.getUrechargeCode() + "-" + resMessage.getTenantCode();
    }

    public void doStart(CrpUrecharge resMessage) {
        crpUrechargeBaseService.saveSendUrechargeBase(resMessage);
    }

    @Override
    protected boolean checkErrorEx(CrpUrecharge resMessage) {
        // Returns true for every message without looking at it.
        return true;
    }
}
