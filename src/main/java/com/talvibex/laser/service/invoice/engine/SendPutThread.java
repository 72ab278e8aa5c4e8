/*
 * When run, enqueues the InvChannelsend records given at construction into SendService's queue,
 * for SendPollThread to process.
 */
package com.talvibex.laser.service.invoice.engine;

import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Put thread of the invoice-send records (InvChannelsend) queue (SendService), as the financial-voucher send threads do.
 */
public class SendPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "inv.SendPutThread";
    private SendService sendService;
    private List<InvChannelsend> fvSendgoodsDataList;

    public SendPutThread(SendService sendService, List<InvChannelsend> fvSendgoodsDataList) {
        this.sendService = sendService;
        this.fvSendgoodsDataList = fvSendgoodsDataList;
    }

    @Override
    public void run() {
        try {
            // Exceptions that reach here are only logged, and the thread then ends.
            off(fvSendgoodsDataList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     *         描述： 入队列线程方法 ()
     * 
     */

    public void off(List<InvChannelsend> fvSendgoodsDataList) {
        // A null or empty list enqueues nothing.
        if (null == fvSendgoodsDataList || fvSendgoodsDataList.isEmpty()) {
            return;
        }
        for (InvChannelsend resChannelsend : fvSendgoodsDataList) {
            // Each putQueue has its own catch, so a failing record is logged and the rest still go
            // in: with five records and a failure on the second, four are queued.
            try {
                sendService.putQueue(resChannelsend);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e", e);
            }
        }
    }

}
