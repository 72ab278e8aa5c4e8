/*
 * Runs an endless consumer loop for SendCancelOrderService. It calls takeQueue, casts the result
 * to JdResponseMessageContentDomain and hands any non-null message to doStart. A message whose
 * processing throws is logged and passed to putErrorQueue.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendCancelOrderPollThread extends AbstractEtcInfoThread {

    private SendCancelOrderService sendCancelOrderService;

    public static final String SYS_CODE ="jdjos.SendCancelOrderPollThread";

    public SendCancelOrderPollThread(SendCancelOrderService sendCancelOrderService) {
        this.sendCancelOrderService = sendCancelOrderService;
    }

    @Override
    public void run() {
        JdResponseMessageContentDomain jdResponseMessageContentDomain=null;
        // There is no exit condition. Each failure is caught inside the loop, so the thread keeps
        // polling after an error.
        while (true) {
            try {
                jdResponseMessageContentDomain = (JdResponseMessageContentDomain) sendCancelOrderService.takeQueue();
                if (null != jdResponseMessageContentDomain) {
                    sendCancelOrderService.doStart(jdResponseMessageContentDomain);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // Only a non-null message is handed to putErrorQueue.
                if(null != jdResponseMessageContentDomain){
                    sendCancelOrderService.putErrorQueue(jdResponseMessageContentDomain);
                }
            }
        }
    }


}
