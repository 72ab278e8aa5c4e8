/*
 * When run, enqueues the InvInvsend records given at construction into EsEngineService's queue,
 * for EsEnginePollThread to take.
 */
package com.talvibex.laser.service.invoice.es;

import com.talvibex.laser.service.invoice.model.InvInvsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Put thread of the invoice push records (InvInvsend) queue (EsEngineService), as the financial-voucher send threads do.
 */
public class EsEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "inv.EsEnginePutThread";
    private EsEngineService esEngineService;
    private List<InvInvsend> fvSendgoodsDatalist;

    public EsEnginePutThread(EsEngineService esEngineService, List<InvInvsend> fvSendgoodsDatalist) {
        this.esEngineService = esEngineService;
        this.fvSendgoodsDatalist = fvSendgoodsDatalist;
    }

    @Override
    public void run() {
        try {
            // An exception ends the run after logging, and nothing is retried.
            off(fvSendgoodsDatalist);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     *         描述： 入队列线程方法 ()
     * 
     */

    public void off(List<InvInvsend> fvSendgoodsDatalist) {
        // Null or empty input enqueues nothing.
        if (null == fvSendgoodsDatalist || fvSendgoodsDatalist.isEmpty()) {
            return;
        }
        // Records go in in list order without a per-record catch, so the first failing putQueue
        // stops the loop and the records after it stay unqueued.
        for (InvInvsend resChannelsendlist : fvSendgoodsDatalist) {
            esEngineService.putQueue(resChannelsendlist);
        }
    }

}
