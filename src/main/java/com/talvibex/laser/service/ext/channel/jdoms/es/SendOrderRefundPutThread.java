/*
 * Producer for refund messages: each instance holds one message given at construction, and running
 * it enqueues that message on SendOrderRefundService, where SendOrderRefundPollThread takes it.
 * One thread carries one message, and errors are logged rather than thrown, so whoever starts the
 * thread never sees an enqueue failure.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 退单消息接收
 *
 */
public class SendOrderRefundPutThread extends AbstractEtcInfoThread  {

    public static final String SYS_CODE = "jdoms.SendOrderRefundPutThread";

    private SendOrderRefundService sendOrderRefundService;

    private JdResponseMessageContentDomain jdResponseMessageContentDomain;


    public SendOrderRefundPutThread(SendOrderRefundService sendOrderRefundService,
                              JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        this.sendOrderRefundService = sendOrderRefundService;
        this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;
    }

    @SuppressWarnings("unchecked")
    public void run() {
        try {
            // run makes a single enqueue attempt and then ends; nothing retries a failed put.
            off(jdResponseMessageContentDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".run.e", e);
        } finally {
        }
        return;
    }


    public void off(JdResponseMessageContentDomain message)  {
        // A null message is dropped without logging, so nothing is queued for it.
        if(null == message){
            return ;
        }
        try {
            if (null == message) {
                logger.error(SYS_CODE + ".off :入队信息为空");
            }
            sendOrderRefundService.putQueue(message);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".off.e", e);
        }
    }
}
