/*
 * Producer for send-goods records. When run, it hands each element of the list given at
 * construction to putQueue on SendService. Unlike the detail-record producer, it catches and logs
 * failures per element, so one bad record does not stop the rest from being enqueued.
 */
package com.talvibex.laser.service.financialvoucher.send;

import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/** 
 * 描述: 发货数据入队列线程
 * 
 */
public class SendPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "fv.SendPutThread";
    private SendService sendService;
    private List<FvSendgoodsData> fvSendgoodsDataList;

    public SendPutThread(SendService sendService, List<FvSendgoodsData> fvSendgoodsDataList) {
        this.sendService = sendService;
        this.fvSendgoodsDataList = fvSendgoodsDataList;
    }

    @Override
    public void run() {
        try {
            off(fvSendgoodsDataList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     *         描述： 入队列线程方法 ()
     * 
     */

    public void off(List<FvSendgoodsData> fvSendgoodsDataList) {
        // A null or empty list enqueues nothing.
        if (null == fvSendgoodsDataList || fvSendgoodsDataList.isEmpty()) {
            return;
        }
        for (FvSendgoodsData resChannelsend : fvSendgoodsDataList) {
            try {
                // The try sits inside the loop so a failing element is logged and the next one is
                // still queued.
                sendService.putQueue(resChannelsend);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e", e);
            }
        }
    }

}
