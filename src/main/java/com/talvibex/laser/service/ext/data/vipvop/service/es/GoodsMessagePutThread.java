/*
 * Runs a one-shot producer for a single goods-change message. run logs the message id and puts the
 * message on the GoodsMessageService queue for GoodsMessagePollThread to process. A null message
 * is ignored, and any exception is logged in run and not rethrown.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.es;

import com.talvibex.laser.service.ext.data.vipvop.service.domain.GoodsMessage;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class GoodsMessagePutThread extends AbstractEtcInfoThread {

    public final static String SYS_CODE = "GoodsMessagePutThread";

    private GoodsMessageService goodsMessageService;
    private GoodsMessage goodsMessage;

    public GoodsMessagePutThread(GoodsMessageService goodsMessageService, GoodsMessage goodsMessage) {
        this.goodsMessageService = goodsMessageService;
        this.goodsMessage = goodsMessage;
    }

    /**
     * Executes the business thread process.
     */
    public void run() {
        /*消息队列处理*/
        try {
            off(goodsMessage);
        } catch (Exception e) {
            logger.error("GoodsMessagePutThread.run.e", e);
        }
    }
    public void off(GoodsMessage goodsMessage){
        if (null == goodsMessage) {
            return;
        }
        // getMessageInfo is not null-checked here. If it returns null, the resulting exception is
        // caught in run, and the message is never enqueued.
        logger.error("GoodsMessagePutThreadGoodsMessagePutThread.putQueue",goodsMessage.getMessageInfo().getMessageId());
        goodsMessageService.putQueue(goodsMessage);
    }
}
