/*
 * Producer for send-goods detail records. It holds the list given at construction and, when run,
 * hands each element to putQueue on the shared EsSendEngineService, whose takeQueue the poll
 * thread reads.
 */
package com.talvibex.laser.service.financialvoucher.send;

import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/** 
 * 描述: 发货数据明细入队列线程
 * 
 */
public class EsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private EsSendEngineService esSendEngineService;
    private List<FvSendgoodsDatalist> fvSendgoodsDatalist;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<FvSendgoodsDatalist> fvSendgoodsDatalist) {
        this.esSendEngineService = esSendEngineService;
        this.fvSendgoodsDatalist = fvSendgoodsDatalist;
    }

    @Override
    public void run() {
        try {
            // Because off has no per-item catch, an exception from any putQueue call skips the
            // remaining elements and is only logged here.
            off(fvSendgoodsDatalist);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     *         描述： 入队列线程方法 ()
     * 
     */

    public void off(List<FvSendgoodsDatalist> fvSendgoodsDatalist) {
        // A null or empty list enqueues nothing.
        if (null == fvSendgoodsDatalist || fvSendgoodsDatalist.isEmpty()) {
            return;
        }
        for (FvSendgoodsDatalist resChannelsendlist : fvSendgoodsDatalist) {
            esSendEngineService.putQueue(resChannelsendlist);
        }
    }

}
