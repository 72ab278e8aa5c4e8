/*
 * When the thread runs, it enqueues one price-update message, given at construction, into
 * SendGoodsPriceService through putQueue. SendGoodsPricePollThread later takes the message and
 * processes it.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPricePutThread extends  AbstractEtcInfoThread{
    private SendGoodsPriceService sendGoodsPriceService;

    private JdResponseMessageContentDomain jdResponseMessageContentDomain;

    public static final String SYS_CODE ="jdjos.SendGoodsPricePutThread";

    public SendGoodsPricePutThread(SendGoodsPriceService sendGoodsPriceService, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        this.sendGoodsPriceService = sendGoodsPriceService;
        this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;
    }

    @Override
    public void run() {
        try {
            // run only logs what escapes off. off already logs and swallows its own putQueue
            // failures.
            off(this.jdResponseMessageContentDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".run.e",e);
        }
    }

    /**
     * A null message returns at once. An exception from putQueue is logged under SYS_CODE plus
     * ".off.e" and not rethrown, so the caller cannot tell whether the message was queued.
     */
    public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (null==jdResponseMessageContentDomain) {
            return;
        }
        try {
            if (null==jdResponseMessageContentDomain) {
                logger.error(SYS_CODE+".off :入队信息为空");
            }
            sendGoodsPriceService.putQueue(jdResponseMessageContentDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".off.e", e);
        }
    }
}
