/*
 * One-shot producer that queues a fixed list of WhChannelsend records into SendService when run.
 */
package com.talvibex.laser.service.warehouse.ches;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "wh.SendPutThread";
    private SendService sendService;
    private List<WhChannelsend> whChannelsendList;

    public SendPutThread(SendService sendService, List<WhChannelsend> whChannelsendList) {
        this.sendService = sendService;
        this.whChannelsendList = whChannelsendList;
    }

    @Override
    public void run() {

        try {
            off(whChannelsendList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     * Returns at once for a null or empty list.
     */
    public void off(List<WhChannelsend> whChannelsendList) {
        if (null == whChannelsendList || whChannelsendList.isEmpty())
            return;
        for (WhChannelsend whChannelsend : whChannelsendList) {
            // Each putQueue call has its own try, so a failing record is logged and skipped while
            // the rest are still queued. In EsSendEnginePutThread, by contrast, the first failure
            // ends the loop.
            try {
                sendService.putQueue(whChannelsend);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".off.e", e);
            }
        }
    }
}
