/*
 * Entry point for refund messages: SendOrderRefundPutThread enqueues them through putQueue,
 * SendOrderRefundPollThread takes them and calls doStart, and doStart routes each one by its type
 * to the matching EsOrderRefundService method. getKey and checkErrorEx override BaseProcessService
 * hooks.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdoms.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdjos.order.EsOrderRefundService;

/**
 * 退单消息接收入口
 *
 */
public class SendOrderRefundService extends BaseProcessService<JdResponseMessageContentDomain> {

    private EsOrderRefundService esOrderRefundService;


    public SendOrderRefundService(EsOrderRefundService esOrderRefundService){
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
        // The key is the id text followed by the type with no separator: id 123 and type 5 give
        // "1235".
        return bean.getId().toString()+bean.getType();
    }
    @Override
    protected boolean checkErrorEx(JdResponseMessageContentDomain bean) {

        // Accepts every bean, whatever its content.
        return true;
    }

    protected void updateEnd(){

    }

    /**
     * The message must be non-null, since getType is called on it at once; a type matching none of
     * the four branches is ignored without any log line.
     */
    public void doStart(JdResponseMessageContentDomain message){
        if(JdMessageType.updateRefundState.getType()==message.getType()){//售后单状态推送
            esOrderRefundService.updateRefundState(message);
        }else if(JdMessageType.refundSuccessForOrder.getType()==message.getType()){//售后单退款受理成功
            esOrderRefundService.refundSuccessForOrder(message);
        }else if(JdMessageType.refundSuccessForApply.getType()==message.getType()){//批量订单售后受理成功
            esOrderRefundService.refundSuccessForApply(message);
        }else if(JdMessageType.updateRefundApplyState.getType()==message.getType()){//批量售后单状态推送
            esOrderRefundService.updateRefundApplyState(message);
        }
    }
}
