/*
 * Supplies the BaseProcessService hooks for order-cancellation messages. doStart logs the message
 * as JSON, then sends cancelOrder-type messages to EsOrderRefundService.cancelOrderByJdMessage and
 * rejectionOrder-type messages to rejectionOrderByJdMessage. getKey builds an id-plus-type key,
 * and checkErrorEx answers true for every message.
 */
package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.ext.channel.jdjos.enums.JdMessageType;
import com.talvibex.laser.service.ext.channel.jdjos.order.EsOrderRefundService;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class SendCancelOrderService extends BaseProcessService<JdResponseMessageContentDomain> {

    private EsOrderRefundService esOrderRefundService;

    public SendCancelOrderService(EsOrderRefundService esOrderRefundService) {

        this.esOrderRefundService = esOrderRefundService;

    }

    @Override
    protected String getKey(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        if (null==jdResponseMessageContentDomain) {
            return "";
        } else {
            // The id string and type are concatenated with no separator, so id 7 and type 12 give
            // "712". A null message gives "".
            return jdResponseMessageContentDomain.getId().toString() + jdResponseMessageContentDomain.getType();
        }
    }

    @Override
    protected boolean checkErrorEx(JdResponseMessageContentDomain o) {
        return true;
    }

    protected void updateEnd() {

    }


    public void doStart(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
        // The whole message is serialized through JsonUtil and logged before dispatch. This
        // happens for every type, including types that are then ignored.
        logger.info("AbstractProcessService.doStart.jdResponseMessageContentDomain", JsonUtil.buildNormalBinder().toJson(jdResponseMessageContentDomain));
        if (JdMessageType.cancelOrder.getType() == jdResponseMessageContentDomain.getType()){
            esOrderRefundService.cancelOrderByJdMessage(jdResponseMessageContentDomain);
        }else if (JdMessageType.rejectionOrder.getType() == jdResponseMessageContentDomain.getType()){
            esOrderRefundService.rejectionOrderByJdMessage(jdResponseMessageContentDomain);
        }
    }
}
