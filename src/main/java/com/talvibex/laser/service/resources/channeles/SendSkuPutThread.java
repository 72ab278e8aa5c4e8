/*
 * Runs once to put every SKU of a list onto SendSkuService's queue, where SendSkuPollThread takes
 * them for doStart.
 */
package com.talvibex.laser.service.resources.channeles;

import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Queues each SKU of one page on SendSkuService.
 */
public class SendSkuPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "rs.channeles.SendSkuPutThread";

    private SendSkuService sendSkuService;

    private List<RsSku> rsSkuList;

    public SendSkuPutThread(SendSkuService sendSkuService, List<RsSku> rsSkuList) {
        this.sendSkuService = sendSkuService;
        this.rsSkuList = rsSkuList;
    }

    public void run() {
        try {
            if (null == rsSkuList || rsSkuList.isEmpty()) {
                return;
            }
            for (RsSku rsSku : rsSkuList) {
                try {
                    // Each put is tried on its own, so a failing SKU is logged and the remaining
                    // SKUs are still queued.
                    sendSkuService.putQueue(rsSku);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".putQueue.e", e);
                }
            }
        } finally {
            // The list reference is dropped in finally, so a second run finds null and returns
            // without queueing.
            this.rsSkuList = null;
        }
    }
}
