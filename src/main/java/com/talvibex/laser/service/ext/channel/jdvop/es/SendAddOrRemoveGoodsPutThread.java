/*
 * Wraps one goods message in a task that hands it to the service's putQueue;
 * SendAddOrRemoveGoodsPollThread reads the same service through takeQueue and processes it. run
 * passes the stored message to off, which does the put and logs the outcome.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendAddOrRemoveGoodsPutThread extends AbstractEtcInfoThread {
    /**
     * Prefix for every log line from this class; the .run.e and .off.e suffixes show which catch
     * logged.
     */
    public static final String SYS_CODE = "jdvop.SendMessagePutThread";
    private SendAddOrRemoveGoodsService sendAddOrRemoveGoodsService;

    private JdResponseMessageContentDomain jdResponseMessageContentDomain;

    /**
     * Each instance is bound to a single message, so running it again would put that message
     * again.
     */
    public SendAddOrRemoveGoodsPutThread(SendAddOrRemoveGoodsService sendAddOrRemoveGoodsService, JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        this.sendAddOrRemoveGoodsService = sendAddOrRemoveGoodsService;
        this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;
    }

    @Override
    public void run() {
        try {
            off(jdResponseMessageContentDomain);
        } catch (Exception e) {
            // off catches failures of the put and its log call itself, so this is only a last
            // guard.
            logger.error(SYS_CODE + ".run.e", e);
        }
    }

    /**
     * A null message returns at once, so the inner null log never runs.
     */
    public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (null == jdResponseMessageContentDomain) {
            return;
        }
        try {
            if (null == jdResponseMessageContentDomain) {
                logger.error(SYS_CODE + ".off :入队信息为空");
            }
            // putQueue's boolean is only logged together with the message id. Nothing acts on a
            // false result.
            boolean putResult = sendAddOrRemoveGoodsService.putQueue(jdResponseMessageContentDomain);
            logger.error(SYS_CODE + ".off :入队状态" + putResult, jdResponseMessageContentDomain.getId());
        } catch (Exception e) {
            logger.error(SYS_CODE + ".off.e", e);
        }

    }


}
