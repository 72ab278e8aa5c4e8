/*
 * One-shot producer for a single add/remove goods message. run() calls off, which puts the message
 * on SendAddOrRemoveGoodsExService's queue and logs the boolean result with the message id;
 * SendAddOrRemoveGoodsExPollThread consumes it from there.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendAddOrRemoveGoodsExPutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "jdvop.SendAddOrRemoveGoodsExPutThread";
    private SendAddOrRemoveGoodsExService sendAddOrRemoveGoodsExService;

    private JdResponseMessageContentDomain jdResponseMessageContentDomain;

    public SendAddOrRemoveGoodsExPutThread(SendAddOrRemoveGoodsExService sendAddOrRemoveGoodsExService, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        this.sendAddOrRemoveGoodsExService = sendAddOrRemoveGoodsExService;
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
     * A null message returns at once. Exceptions from putQueue are caught and logged inside this
     * method, so run()'s own catch only sees failures outside this block.
     */
    public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (null == jdResponseMessageContentDomain) {
            return;
        }
        try {
            if (null == jdResponseMessageContentDomain) {
                logger.error(SYS_CODE + ".off :入队信息为空");
            }
            // putResult is only logged: a false result is neither retried nor reported to the
            // caller.
            boolean putResult = sendAddOrRemoveGoodsExService.putQueue(jdResponseMessageContentDomain);
            logger.error(SYS_CODE + ".off :入队状态" + putResult, jdResponseMessageContentDomain.getId());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".off.e", e);
        }

    }


}
