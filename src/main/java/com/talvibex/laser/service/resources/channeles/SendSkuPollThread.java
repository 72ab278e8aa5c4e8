/*
 * A consumer loop for SendSkuService that keeps taking SKUs and hands each non-null one to
 * doStart.
 */
package com.talvibex.laser.service.resources.channeles;

import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes SKUs from the queue of SendSkuService and sends them.
 */
public class SendSkuPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "rs.channeles.SendSkuPollThread";

    private SendSkuService sendSkuService;

    public SendSkuPollThread(SendSkuService sendSkuService) {
        this.sendSkuService = sendSkuService;
    }

    public void run() {
        RsSku rsSku = null;
        // The loop runs forever. Errors from a take or from doStart are logged, and the loop
        // continues with the next item.
        while (true) {
            try {
                rsSku = sendSkuService.takeQueue();
                // A null take is skipped, so doStart only ever sees a real SKU.
                if (null != rsSku) {
                    sendSkuService.doStart(rsSku);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
            }
        }
    }
}
