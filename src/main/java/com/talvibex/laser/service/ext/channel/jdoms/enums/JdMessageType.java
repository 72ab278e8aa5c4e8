package com.talvibex.laser.service.ext.channel.jdoms.enums;

/**
 * The kinds of the JD logistics (ECLP) channel's queue work: the JD message codes its order and refund queues
 * compare (the codes of the JD platform's messages, as the cloud-trade channel's), and the channel's own warehouse
 * jobs its engine queue tells apart (no JD message: numbered apart from JD's codes; no caller in any part queues them yet).
 */
public enum JdMessageType {

    deliveryOrderSuccess(12, "配送单生成成功消息"),
    updateRefundState(28, "售后服务单状态变更"),
    updateRefundApplyState(104, "申请单环节变更消息"),
    refundSuccessForOrder(105, "订单维度售后完成"),
    refundSuccessForApply(119, "申请单维度售后退款完成"),
    RefundWarehousingConfirmBill(1001, "退货入库确认单"),
    QueryRsSkuWarehouse(1002, "查询商品库存"),
    RefundUpdatee(1003, "退货单状态更新");

    private int type;

    private String describe;

    JdMessageType(int type, String describe) {
        this.type = type;
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public String getDescribe() {
        return describe;
    }
}
