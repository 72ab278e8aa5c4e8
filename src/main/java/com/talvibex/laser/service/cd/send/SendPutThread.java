/*
 * Feeds a fixed list of CdCardplist items into SendService through putQueue once and then
 * finishes; SendPollThread reads items back out through takeQueue on the same service type. A
 * failure on one item is logged and the loop moves to the next, and run logs anything that still
 * escapes off.
 */
package com.talvibex.laser.service.cd.send;

import com.talvibex.laser.service.cd.model.CdCardplist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 队列bean接收线程
 */
@SuppressWarnings({"all"})
public class SendPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "cd.CARDP.SendPutThread";
    private SendService sendService;

    private List<CdCardplist> cdCardplistList;

    public SendPutThread(SendService sendService, List<CdCardplist> cdCardplistList) {
        this.sendService = sendService;
        this.cdCardplistList = cdCardplistList;
    }

    @Override
    public void run() {
        try {
            off(cdCardplistList);
        } catch (Exception e) {
            logger.error("cd.CARDP.SendPutThread.run.e", e);
        }
    }


    public void off(List<CdCardplist> cdCardplistList) {
        // A null or empty list does nothing, so the thread ends at once without touching the
        // queue.
        if (null == cdCardplistList || cdCardplistList.isEmpty()) {
            return;
        }
        for (CdCardplist cdCardplist : cdCardplistList) {
            try {
                sendService.putQueue(cdCardplist);
            } catch (Exception e) {
                logger.error("cd.CARDP.SendPutThread.off.e", e);
            }
        }
    }
}
