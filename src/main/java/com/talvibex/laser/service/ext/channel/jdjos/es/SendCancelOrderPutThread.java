/*
 * When the thread runs, it enqueues one cancel-order message, given at construction, into
 * SendCancelOrderService through putQueue. SendCancelOrderPollThread consumes it.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendCancelOrderPutThread extends  AbstractEtcInfoThread{
    private SendCancelOrderService sendCancelOrderService;

    private JdResponseMessageContentDomain jdResponseMessageContentDomain;

    public static final String SYS_CODE ="jdjos.SendCancelOrderPutThread";

    public SendCancelOrderPutThread(SendCancelOrderService sendCancelOrderService, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        this.sendCancelOrderService = sendCancelOrderService;
        this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;
    }

    @Override
    public void run() {
        try {
            // This catch covers only what escapes off, since off logs its own putQueue failures.
            off(this.jdResponseMessageContentDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".run.e",e);
        }
    }

    /**
     * A null message returns at once without logging. An exception from putQueue is logged with
     * SYS_CODE plus ".off.e" and swallowed, so the message is simply not enqueued.
     */
    public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (null==jdResponseMessageContentDomain) {
            return;
        }
        try {
            if (null==jdResponseMessageContentDomain) {
                logger.error(SYS_CODE+".off :入队信息为空");
            }
            sendCancelOrderService.putQueue(jdResponseMessageContentDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".off.e", e );
        }
    }
}
