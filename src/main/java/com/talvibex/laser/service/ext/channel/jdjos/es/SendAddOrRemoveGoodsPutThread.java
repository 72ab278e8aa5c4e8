/*
 * When the thread runs, it enqueues one JdResponseMessageContentDomain, given at construction,
 * into SendAddOrRemoveGoodsService through putQueue. SendAddOrRemoveGoodsPollThread later takes
 * the message and processes it.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendAddOrRemoveGoodsPutThread extends AbstractEtcInfoThread {

    private SendAddOrRemoveGoodsService sendAddOrRemoveGoodsService;

    private JdResponseMessageContentDomain jdResponseMessageContentDomain;

    public static final String SYS_CODE ="jdjos.SendMessagePutThread";

    public SendAddOrRemoveGoodsPutThread(SendAddOrRemoveGoodsService sendAddOrRemoveGoodsService, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        this.sendAddOrRemoveGoodsService = sendAddOrRemoveGoodsService;
        this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;
    }

    @Override
    public void run() {

        try {
            // Failures inside off's own try are already logged there. This catch only sees what
            // escapes off.
            off(this.jdResponseMessageContentDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".run.e",e);
        }
    }

    /**
     * A null message is ignored. An exception from putQueue is logged under SYS_CODE plus ".off.e"
     * and is not rethrown, so the caller never sees an enqueue failure.
     */
    public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (null==jdResponseMessageContentDomain) {
            return;
        }
        try {
            if (null==jdResponseMessageContentDomain) {
                logger.error(SYS_CODE+".off :入队信息为空");
            }
            sendAddOrRemoveGoodsService.putQueue(jdResponseMessageContentDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".off.e", e);
        }
    }
}
