/*
 * Consumer loop for refund messages: it repeatedly takes a message from the SendOrderRefundService
 * queue and passes it to doStart, which routes it by type; the loop runs for the life of the
 * thread.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 退单消息接收
 *
 */
public class SendOrderRefundPollThread extends AbstractEtcInfoThread  {

    public static final String SYS_CODE = "jdoms.SendMessagePollThread";

    private SendOrderRefundService sendOrderRefundService;


    public SendOrderRefundPollThread(SendOrderRefundService sendOrderRefundService) {
        this.sendOrderRefundService = sendOrderRefundService;
    }


    @SuppressWarnings("unchecked")
    public void run() {
        JdResponseMessageContentDomain message = null;
        // The loop has no exit condition, and each exception is caught inside it, so a failing
        // message never stops later takes.
        while (true) {
            try {
                message = (JdResponseMessageContentDomain) sendOrderRefundService.takeQueue();
                if(null != message){
                    sendOrderRefundService.doStart(message);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // A message that was taken but failed in doStart is moved to the error queue;
                // while message is still null, the failure is only logged.
                if (null != message) {
                    sendOrderRefundService.putErrorQueue(message);
                }
            }
        }
    }
}
