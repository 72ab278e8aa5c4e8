/*
 * One cancellation reason, pairing a reason code with its description, which fastjson binds from
 * the snake_case keys.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

@Data
public class CancelReasonDTO {

    /**
     * 描述:订单取消理由码confirm_order接口使用
     */
    @JSONField(name = "order_cancel_code")
    private int orderCancelCode;

    /**
     * 描述:订单取消理由描述
     */
    @JSONField(name = "order_cancel_desc")
    private String orderCancelDesc;
}
