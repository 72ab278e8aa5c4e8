/*
 * Runs an endless consumer loop: it takes DisChannelsend items from SendService and hands each one
 * to doStart. If an exception is thrown, it logs the exception, puts the current item into the
 * error queue and goes on polling.
 */
package com.talvibex.laser.service.distribution.es;

import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 异步处理接超
 * 
 */
public class SendPollThread extends AbstractEtcInfoThread {
    /** 轮询线程 */
    public static final String SYS_CODE = "dis.SendPollThread";

    private SendService sendService;

    public SendPollThread(SendService sendService) {
        this.sendService = sendService;
    }

    public void run() {
        // Kept outside the loop so that the catch block still holds the item whose processing
        // failed.
        DisChannelsend disChannelsend = null;
        while (true) {
            try {
                disChannelsend = (DisChannelsend) sendService.takeQueue();
                // A null take is ignored, and the loop takes again.
                if (null != disChannelsend) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + disChannelsend.getChannelsendCode());
                    sendService.doStart(disChannelsend);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != disChannelsend) {
                    logger.error(SYS_CODE, "=======rere=======:" + disChannelsend.getChannelsendCode());
                    sendService.putErrorQueue(disChannelsend);
                }
            }
        }
    }

}
