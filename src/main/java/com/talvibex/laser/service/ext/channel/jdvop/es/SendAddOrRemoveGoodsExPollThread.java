/*
 * Consumer loop for add/remove goods messages. It repeatedly takes a message from
 * SendAddOrRemoveGoodsExService, runs doStart on it and loops forever. When processing throws, the
 * error is logged and the message last taken is handed to putErrorQueue rather than dropped.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 推送京东商品是否可售
 **/
public class SendAddOrRemoveGoodsExPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "jdvop.SendAddOrRemoveGoodsExPollThread";
    private SendAddOrRemoveGoodsExService sendAddOrRemoveGoodsExService;

    public SendAddOrRemoveGoodsExPollThread(SendAddOrRemoveGoodsExService sendAddOrRemoveGoodsExService) {
        this.sendAddOrRemoveGoodsExService = sendAddOrRemoveGoodsExService;
    }

    @Override
    public void run() {
        // Declared outside the loop so the catch block can still reach the message that was being
        // handled when the exception occurred.
        JdResponseMessageContentDomain jdResponseMessageContentDomain = null;
        while (true) {
            try {
                jdResponseMessageContentDomain = sendAddOrRemoveGoodsExService.takeQueue();
                if (null != jdResponseMessageContentDomain) {
                    sendAddOrRemoveGoodsExService.doStart(jdResponseMessageContentDomain);
                }

            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != jdResponseMessageContentDomain) {
                    sendAddOrRemoveGoodsExService.putErrorQueue(jdResponseMessageContentDomain);
                }
            }
        }
    }


}
