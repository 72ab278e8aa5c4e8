/*
 * One-shot producer that pushes a given list of data-list records into the EsSendEngineService
 * queue, where EsSendEnginePollThread takes them.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.es.EsSendEngineService;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    
    private EsSendEngineService esSendEngineService;
    private List<SgSendgoodsDatalist> sgSendgoodsDatalistList; 
    
    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<SgSendgoodsDatalist> sgSendgoodsDatalistList){
        this.esSendEngineService = esSendEngineService;
        this.sgSendgoodsDatalistList = sgSendgoodsDatalistList;
    }
    
    @Override
    public void run() {
        try {
            off(sgSendgoodsDatalistList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        } finally {

        }
    }

    public void off(List<SgSendgoodsDatalist> sgSendgoodsDatalistList) {
        // A null or empty list ends the thread with nothing queued.
        if (null == sgSendgoodsDatalistList || sgSendgoodsDatalistList.isEmpty()) {
            return;
        }
        for (SgSendgoodsDatalist sgSendgoodsDatalist : sgSendgoodsDatalistList) {
            // Unlike the other put threads, putQueue is not wrapped per record, so the first
            // exception stops the loop, skips every later record and is logged once by run.
            esSendEngineService.putQueue(sgSendgoodsDatalist);
        }
    }
}
