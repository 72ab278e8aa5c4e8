/*
 * Runs an endless consumer loop on the send service shared with the producer thread: it takes SKUs
 * from that service's queue and passes each to doStart, which forwards it through the router.
 */
package com.talvibex.laser.service.resources.upm;

import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 从队列取出SKU并发送更新的线程
 * 
 */
public class UpmSendPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "rs.SendPollThread";
    private UpmSendService sendService;

    public UpmSendPollThread(UpmSendService sendService) {
        this.sendService = sendService;
    }

    public void run() {
        RsSku rsSku = null;
        for (;;) {
            // Reset on each pass so that the error log below never names the SKU from an earlier
            // iteration.
            rsSku = null;
            try {
                rsSku =  sendService.takeQueue();
                if (null != rsSku) {
                	 logger.debug(SYS_CODE + ".dostart", "==============:" + rsSku.getSkuCode());
                     sendService.doStart(rsSku);
                }
            } catch (Exception e) {
                // The exception is only logged and the loop goes on, so one failing SKU does not
                // stop this consumer.
                logger.error(SYS_CODE, e);
                if (null != rsSku)
                    logger.error(SYS_CODE, "=======rere=======:" + rsSku.getSkuCode());
            }
        }
    }
}
