/*
 * Runs as a one-shot task that places a single order message on SendCancelOrderService through
 * putQueue; SendCancelOrderPollThread takes from that service and dispatches by message type. run
 * delegates to off and logs anything that escapes it.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 订单取消信息
 **/
public class SendCancelOrderPutThread extends AbstractEtcInfoThread {
    /**
     * Log prefix; the .run.e and .off.e suffixes tell which catch wrote the error.
     */
    public static final String SYS_CODE = "jdvop.SendCancelOrderPutThread";
    private SendCancelOrderService sendCancelOrderService;

    private JdResponseMessageContentDomain jdResponseMessageContentDomain;

    /**
     * Both values are fixed here; run hands this stored message to off.
     */
    public SendCancelOrderPutThread(SendCancelOrderService sendCancelOrderService, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        this.sendCancelOrderService = sendCancelOrderService;
        this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;
    }

    @Override
    public void run() {
        try {
            off(jdResponseMessageContentDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     * Null input is skipped. The putQueue result is not looked at here, unlike the goods put
     * threads.
     */
    public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (null == jdResponseMessageContentDomain) {
            return;
        }
        try {
            if (null == jdResponseMessageContentDomain) {
                logger.error(SYS_CODE + ".off :入队信息为空");
            }
            // No success log follows, so a put that returns without throwing leaves no trace in
            // the log.
            sendCancelOrderService.putQueue(jdResponseMessageContentDomain);
        } catch (Exception e) {
            // Exceptions are logged and not rethrown.
            logger.error(SYS_CODE + ".off.e", e);
        }

    }


}
