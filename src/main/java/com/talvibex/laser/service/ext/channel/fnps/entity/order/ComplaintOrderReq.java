/*
 * Request body for a complaint against a delivery order, serialized by fastjson under the
 * snake_case key given in each JSONField annotation.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * The complaint code is a primitive int, so an unset code is sent as 0 rather than left out.
 */
@Data
public class ComplaintOrderReq {

    /**
     * 平台订单ID
     */
    @JSONField(name = "order_id")
    private String orderId;

    /**
     * 商家订单号
     */
    @JSONField(name = "partner_order_code")
    private String partnerOrderCode;

    /**
     * 投诉原因编码
     */
    @JSONField(name = "order_complaint_code")
    private int orderComplaintCode;

    /**
     * 投诉原因描述
     */
    @JSONField(name = "order_complaint_desc")
    private String orderComplaintDesc;
}
