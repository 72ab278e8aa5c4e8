/*
 * Enumerates the numeric message type codes the channel sends, each paired with a readable label.
 * Services compare an incoming message's integer type with getType() of a constant to choose a
 * handler.
 */
package com.talvibex.laser.service.ext.channel.jdvop.enums;

/**
 * jd消息类型
 **/
public enum JdMessageType {
    suborder(1,"拆单"),
    updateGoodsPrice(2,"更新商品价格"),
    putOrOffGoods(4,"上下架商品"),
    rejectionOrder(5,"订单妥投信息"),
    orderFinish(31,"订单完成信息"),
    addOrRemoveGoods(6,"添加删除商品信息"),
    cancelOrder(10,"订单取消消息"),
    deliveryOrderSuccess(12,"配送单生成成功消息"),
    updateGoodsInfo(16,"商品信息变更"),
    updateRefundState(28,"售后服务单状态变更"),
    updateRefundApplyState(104,"申请单环节变更消息"),
    refundSuccessForOrder(105,"订单维度售后完成"),
    address(50,"地址库消息"),
    refundSuccessForApply(119,"申请单维度售后退款完成");


    /**
     * As declared, the codes are distinct but not in numeric order (31 sits between 5 and 6), so
     * match by value, never by ordinal.
     */
    private int type;
    private String describe;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    JdMessageType(int type, String describe) {
        this.type = type;
        this.describe = describe;
    }
}
