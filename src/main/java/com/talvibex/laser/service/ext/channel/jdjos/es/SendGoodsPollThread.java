/*
 * Runs an endless consumer loop for SendGoodsService. It calls takeQueue, casts the result to
 * JdResponseMessageContentDomain, passes any non-null message to doStart, and routes a message
 * whose processing throws to putErrorQueue after logging.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPollThread extends AbstractEtcInfoThread {

    private SendGoodsService sendMessageService;

    public static final String SYS_CODE ="jdjos.SendMessagePollThread";

    public SendGoodsPollThread(SendGoodsService sendMessageService) {
        this.sendMessageService = sendMessageService;
    }

    @Override
    public void run() {
        JdResponseMessageContentDomain jdResponseMessageContentDomain=null;
        // There is no exit condition. A failure is caught per iteration, so polling continues
        // after an error.
        while (true) {
            try {
                jdResponseMessageContentDomain= (JdResponseMessageContentDomain) sendMessageService.takeQueue();
                if (null != jdResponseMessageContentDomain) {
                    sendMessageService.doStart(jdResponseMessageContentDomain);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // Only a non-null message is passed to the error queue.
                if(null != jdResponseMessageContentDomain){
                    sendMessageService.putErrorQueue(jdResponseMessageContentDomain);
                }
            }
        }
    }


}
