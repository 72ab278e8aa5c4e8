/*
 * Entry point for order-status messages: SendOrderStatusPutThread enqueues them through putQueue,
 * SendOrderStatusPollThread takes them and calls doStart, and doStart acts only on
 * delivery-success messages, passing them to EsOrderRefundService.deliveryOrderMessage.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdoms.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdjos.order.EsOrderRefundService;

/**
 * 订单消息接收
 *
 */
public class SendOrderStatusService extends BaseProcessService<JdResponseMessageContentDomain> {

    private EsOrderRefundService esOrderRefundService;


    public SendOrderStatusService(EsOrderRefundService esOrderRefundService){
        super();
        this.esOrderRefundService = esOrderRefundService;
    }
    /**
     * 获取目标信息，自定义返回
     */
    @Override
    protected String getKey(JdResponseMessageContentDomain bean) {
        if (null == bean) {
            return "";
        }
        // The key is the id text followed by the type with no separator: id 88 and type 3 give
        // "883".
        return bean.getId().toString()+bean.getType();
    }
    @Override
    protected boolean checkErrorEx(JdResponseMessageContentDomain bean) {

        return true;
    }

    protected void updateEnd(){

    }

    /**
     * The message must be non-null; any type other than delivery success is dropped without a log
     * line.
     */
    public void doStart(JdResponseMessageContentDomain message){
        if(JdMessageType.deliveryOrderSuccess.getType()==message.getType()){//订单发货成功推送
            esOrderRefundService.deliveryOrderMessage(message);
        }
    }
}
