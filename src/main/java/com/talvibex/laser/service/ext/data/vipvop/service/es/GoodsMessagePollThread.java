/*
 * Runs the consumer loop for goods-change messages. It repeatedly takes a GoodsMessage from the
 * GoodsMessageService queue, logs its message id and dispatches it through doStart. When
 * processing throws, it removes the message id from the set passed in at construction and moves
 * the message to the service's error queue. The set is shared with whoever built the thread and is
 * modified in place, and the loop never exits.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.es;

import com.talvibex.laser.service.ext.data.vipvop.service.domain.GoodsMessage;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.Set;

public class GoodsMessagePollThread  extends AbstractEtcInfoThread {

    public final static String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private GoodsMessageService goodsMessageService;

    /**
     * Message ids are removed from this set only on the failure path below. Because the
     * constructor stores the caller's set reference, the caller sees those removals.
     */
    private Set<Long> messageSet;

    public GoodsMessagePollThread(GoodsMessageService goodsMessageService, Set<Long> messageSet) {
        this.goodsMessageService = goodsMessageService;
        this.messageSet = messageSet;
    }

    /**
     * Executes the business thread process.
     */
    public void run() {
        /*消息队列处理*/
        GoodsMessage mq = null;
        while (true) {

            try {
                // A null result is skipped, and the loop simply takes again.
                mq = goodsMessageService.takeQueue();
                if (null != mq) {
                    logger.info("EsEnginePollThread.PatmentPollThread.handle.messageId",mq.getMessageInfo().getMessageId());
                    goodsMessageService.doStart(mq);
                }

            } catch (Exception e) {
                logger.error("EsEnginePollThread.PatmentPollThread",e);
                // Removal from the set is guarded by a null check on messageInfo. The move to the
                // error queue below has no such guard and depends only on the message being
                // non-null.
                if(null!=mq){
                    if(null!=mq.getMessageInfo()){
                        messageSet.remove(mq.getMessageInfo().getMessageId());
                        logger.error("EsEnginePollThread.PatmentPollThread.messageSet.remove.messageId",mq.getMessageInfo().getMessageId());
                    }
                    goodsMessageService.putErrorQueue(mq);
                }
            }

        }

    }
}
