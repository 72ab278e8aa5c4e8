/*
 * Consumer loop for order messages. It takes each message from SendCancelOrderService and runs
 * doStart, which sends cancel and rejection messages to EsOrderRefundService. On an exception the
 * error is logged and the message goes to putErrorQueue, then polling resumes; the loop has no
 * exit condition, so run() never returns on its own.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 订单取消信息
 **/
public class SendCancelOrderPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "jdvop.SendCancelOrderPollThread";
    private SendCancelOrderService sendCancelOrderService;

    public SendCancelOrderPollThread(SendCancelOrderService sendCancelOrderService) {
        this.sendCancelOrderService = sendCancelOrderService;
    }

    @Override
    public void run() {
        JdResponseMessageContentDomain jdResponseMessageContentDomain = null;
        while (true) {
            try {
                jdResponseMessageContentDomain = sendCancelOrderService.takeQueue();
                if (null != jdResponseMessageContentDomain) {
                    sendCancelOrderService.doStart(jdResponseMessageContentDomain);
                }

            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != jdResponseMessageContentDomain) {
                    sendCancelOrderService.putErrorQueue(jdResponseMessageContentDomain);
                }
            }
        }
    }


}
