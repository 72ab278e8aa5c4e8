/*
 * Endless consumer for SendAddOrRemoveGoodsService. Each message returned by takeQueue goes to
 * doStart, which forwards add/remove goods messages to EsGoodsService.addOrRemoveGoods. A failure
 * is logged under SYS_CODE, the message is passed to putErrorQueue, and the loop continues with
 * the next take.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 推送京东商品是否可售
 **/
public class SendAddOrRemoveGoodsPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "jdvop.SendMessagePollThread";
    private SendAddOrRemoveGoodsService sendAddOrRemoveGoodsService;

    public SendAddOrRemoveGoodsPollThread(SendAddOrRemoveGoodsService sendAddOrRemoveGoodsService) {
        this.sendAddOrRemoveGoodsService = sendAddOrRemoveGoodsService;
    }

    @Override
    public void run() {
        JdResponseMessageContentDomain jdResponseMessageContentDomain = null;
        while (true) {
            try {
                jdResponseMessageContentDomain = sendAddOrRemoveGoodsService.takeQueue();
                if (null != jdResponseMessageContentDomain) {
                    sendAddOrRemoveGoodsService.doStart(jdResponseMessageContentDomain);
                }

            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // Checked for null because on the first pass the failure can come from takeQueue
                // itself, before any message has been assigned.
                if (null != jdResponseMessageContentDomain) {
                    sendAddOrRemoveGoodsService.putErrorQueue(jdResponseMessageContentDomain);
                }
            }
        }
    }


}
