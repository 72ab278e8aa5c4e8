/*
 * Adapts the queue-processing base class to goods-change messages. doStart routes each message by
 * its event type to one of five EsGoodsService handlers. getKey identifies a message by its
 * message id. The end hook does nothing, and the error check returns a fixed result. Exceptions
 * thrown by a handler are not caught here, so they reach GoodsMessagePollThread, which moves the
 * message to the error queue.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.es;

import com.vip.cup.supply.vop.EventType;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.data.vipvop.service.domain.GoodsMessage;
import com.talvibex.laser.service.ext.data.vipvop.service.goods.EsGoodsService;

public class GoodsMessageService extends BaseProcessService<GoodsMessage> {

    private EsGoodsService esGoodsService;

    public GoodsMessageService(EsGoodsService esGoodsService) {
        this.esGoodsService = esGoodsService;
    }

    @Override
    protected void updateEnd() {
    }

    @Override
    public void doStart(GoodsMessage mq) {
        // Exactly one handler runs per message. A null or unlisted event type matches none of the
        // comparisons and falls through to the final branch.
        EventType eventType = mq.getEventType();
        if(eventType==EventType.PROD_CREATE){
            esGoodsService.saveGoodsMessageHandler(mq);
        }else if(eventType==EventType.ON_OFF_SHELF){
            esGoodsService.updateGoodsStateMessageHandler(mq);
        }else if(eventType==EventType.PRICE_CHANGE){
            esGoodsService.updateGoodsPriceMessageHandler(mq);
        }else if(eventType==EventType.PDC_CHANGE){
            esGoodsService.updateGoodsDataMessageHandler(mq);
        }else if(eventType==EventType.PROD_DELETE){
            esGoodsService.deleteGoodsMessageHandler(mq);
        }else{
            // Unhandled event types are only logged, with the message id and event type joined by
            // "-". The message is then treated as processed and not as an error.
            logger.info("AbstractProcessService.no.eventType",mq.getMessageInfo().getMessageId() + "-" + eventType);
        }
    }

    @Override
    protected String getKey(GoodsMessage mq) {
        // A null message or null message info gives the empty string as the key.
        if (null == mq || null == mq.getMessageInfo()) {
            return "";
        }
        // For example, a message id of 42 gives the key "42".
        return mq.getMessageInfo().getMessageId().toString();
    }

    @Override
    protected boolean checkErrorEx(GoodsMessage mq) {
        return true;
    }
}
