/*
 * Runs an endless consumer loop for SendGoodsPriceService. It calls takeQueue, casts the result to
 * JdResponseMessageContentDomain and hands any non-null message to doStart. When doStart throws,
 * the message is logged and handed to putErrorQueue.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPricePollThread extends AbstractEtcInfoThread {

    private SendGoodsPriceService sendGoodsPriceService;

    public static final String SYS_CODE ="jdjos.SendGoodsPricePollThread";

    public SendGoodsPricePollThread(SendGoodsPriceService sendGoodsPriceService) {
        this.sendGoodsPriceService = sendGoodsPriceService;
    }

    @Override
    public void run() {
        JdResponseMessageContentDomain jdResponseMessageContentDomain=null;
        // There is no exit condition. The catch sits inside the loop, so one failing message does
        // not stop later ones.
        while (true) {
            try {
                jdResponseMessageContentDomain = (JdResponseMessageContentDomain) sendGoodsPriceService.takeQueue();
                if (null != jdResponseMessageContentDomain) {
                    sendGoodsPriceService.doStart(jdResponseMessageContentDomain);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // A null is never passed to putErrorQueue.
                if(null != jdResponseMessageContentDomain){
                    sendGoodsPriceService.putErrorQueue(jdResponseMessageContentDomain);
                }
            }
        }
    }


}
