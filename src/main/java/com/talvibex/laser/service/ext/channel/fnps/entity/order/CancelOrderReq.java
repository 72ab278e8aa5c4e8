package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * Cancel request; the primitive int and long fields always serialize, as 0 when unset, so the
 * reason code, role and cancel cost need explicit values.
 */
@Data
public class CancelOrderReq {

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
     * 必填 订单取消理由码 get请求getCancelCode返回的值
     */
    @JSONField(name = "order_cancel_code")
    private int orderCancelCode;

    /**
     * 必填(罚单出现时必传) 实际取消运费 单位(分)
     */
    @JSONField(name = "actual_cancel_cost_cent")
    private long actualCancelCostCent;

    /**
     * 可选 如果其他原因就传”其他原因” orderCancelCode 为 2（平台取消）的时候，传此参数。
     */
    @JSONField(name = "order_cancel_other_reason")
    private String orderCancelOtherReason;

    /**
     * 必填 1=》用户取消 2=》商家取消
     */
    @JSONField(name = "order_cancel_role")
    private int orderCancelRole;
}
