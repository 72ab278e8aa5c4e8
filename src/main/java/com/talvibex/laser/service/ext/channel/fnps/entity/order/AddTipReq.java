/*
 * Request body for adding a tip to an order, which fastjson writes under the snake_case keys in
 * each JSONField.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * Primitive longs default to 0, so an unset thirdIndexId is sent as 0 rather than left out.
 */
@Data
public class AddTipReq {

    /**
     * 必填 FN订单号
     */
    @JSONField(name = "order_id")
    private String orderId;

    /**
     * 必填 商家订单号
     */
    @JSONField(name = "partner_order_code")
    private String partnerOrderCode;

    /**
     * 必填 新增小费金额（单位分）
     */
    @JSONField(name = "add_tip_amount_cent")
    private long addTipAmountCent;

    /**
     * 选填 operation_id
     */
    @JSONField(name = "third_index_id")
    private long thirdIndexId;

}
