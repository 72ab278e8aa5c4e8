/*
 * Carries the order identifiers and a cancel reason code as snake_case JSON keys.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * The reason code is a primitive int, so an unset value is serialized as 0.
 */
@Data
public class PreCancelOrderReq {

    /**
     * 订单ID
     */
    @JSONField(name = "order_id")
    private String orderId;
    /**
     * 开发者订单号
     */
    @JSONField(name = "partner_order_code")
    private String partnerOrderCode;
    /**
     * 订单取消原因Id
     */
    @JSONField(name = "order_cancel_code")
    private int orderCancelCode;
}
