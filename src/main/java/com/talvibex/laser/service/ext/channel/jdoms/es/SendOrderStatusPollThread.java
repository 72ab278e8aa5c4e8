/*
 * Consumer loop for order-status messages: it repeatedly takes a message from the
 * SendOrderStatusService queue and passes it to doStart; the loop runs for the life of the thread.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 订单消息接收
 *
 */
public class SendOrderStatusPollThread extends AbstractEtcInfoThread  {

    public static final String SYS_CODE = "jdoms.SendMessagePollThread";

    private SendOrderStatusService sendOrderStatusService;


    public SendOrderStatusPollThread(SendOrderStatusService sendOrderStatusService) {
        this.sendOrderStatusService = sendOrderStatusService;
    }


    @SuppressWarnings("unchecked")
    public void run() {
        JdResponseMessageContentDomain message = null;
        // The loop has no exit condition, and each exception is caught inside it, so one bad
        // message never stops later takes.
        while (true) {
            try {
                message = (JdResponseMessageContentDomain) sendOrderStatusService.takeQueue();
                if(null != message){
                    sendOrderStatusService.doStart(message);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // A message that was taken but failed in doStart goes to the error queue; while
                // message is still null, the failure is only logged.
                if (null != message) {
                    sendOrderStatusService.putErrorQueue(message);
                }
            }
        }
    }
}
