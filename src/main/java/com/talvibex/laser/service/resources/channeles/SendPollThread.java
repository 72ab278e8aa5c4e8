/*
 * A consumer loop for SendService that repeatedly takes a ChannelGoodsBean and passes each
 * non-null one to doStart.
 */
package com.talvibex.laser.service.resources.channeles;


import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes channel goods from the queue of SendService and sends them.
 */
public class SendPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "rs.channeles.SendPollThread";

    private SendService sendService;

    public SendPollThread(SendService sendService) {
        this.sendService = sendService;
    }

    public void run() {
        ChannelGoodsBean channelGoodsBean = null;
        // The loop never exits. Any exception from takeQueue or doStart is logged and the next
        // take follows, so one bad item does not stop the thread.
        while (true) {
            try {
                channelGoodsBean = sendService.takeQueue();
                if (null != channelGoodsBean) {
                    sendService.doStart(channelGoodsBean);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
            }
        }
    }
}
