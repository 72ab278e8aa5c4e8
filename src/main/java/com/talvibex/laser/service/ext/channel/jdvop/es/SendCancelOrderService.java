/*
 * Routes order-level messages from the poll thread to EsOrderRefundService by type code. doStart
 * logs the message as JSON before dispatching, and exceptions from the refund service propagate to
 * the poll thread, which then sends the message to the error queue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdvop.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdvop.order.EsOrderRefundService;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * 订单取消信息
 **/
public class SendCancelOrderService extends BaseProcessService<JdResponseMessageContentDomain> {

    private EsOrderRefundService esOrderRefundService;

    public SendCancelOrderService(EsOrderRefundService esOrderRefundService) {
        this.esOrderRefundService = esOrderRefundService;
    }

    @Override
    protected String getKey(JdResponseMessageContentDomain t) {
        if (null == t) {
            return "";
        }
        // For example, id 500 with type 10 yields the key "50010"; a null message yields "".
        return (t.getId().toString() + t.getType());
    }

    @Override
    protected boolean checkErrorEx(JdResponseMessageContentDomain t) {

        return true;
    }

    protected void updateEnd() {

    }

    public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        logger.info("AbstractProcessService.doStart.jdResponseMessageContentDomain", JsonUtil.buildNormalBinder().toJson(jdResponseMessageContentDomain));

        // Dispatch by code: 10 (cancelOrder) cancels, 1 (suborder) is dropped, and 5
        // (rejectionOrder) goes to rejection handling. Any other code, such as 31 for orderFinish,
        // falls through with no action.
        if (JdMessageType.cancelOrder.getType() == jdResponseMessageContentDomain.getType()) {
            esOrderRefundService.cancelOrderByJdMessage(jdResponseMessageContentDomain);
        }else if(JdMessageType.suborder.getType() == jdResponseMessageContentDomain.getType()){
            // 拆单消息不处理
        }else if(JdMessageType.rejectionOrder.getType() == jdResponseMessageContentDomain.getType()){
            esOrderRefundService.rejectionOrderByJdMessage(jdResponseMessageContentDomain);
        }
    }
}
