/*
 * Pairs numeric message type codes with named constants and a description. The codes are sparse
 * (2, 4, 5, 6, 10 and so on up to 119), so ordinal() never equals getType(), and turning an
 * incoming int into a constant means scanning values() for a matching getType().
 */
package com.talvibex.laser.service.ext.channel.jdjos.enums;

public enum JdMessageType {

    updateGoodsPrice(2, "更新商品价格"),
    putOrOffGoods(4, "上下架商品"),
    rejectionOrder(5, "订单妥投信息"),
    addOrRemoveGoods(6, "添加删除商品信息"),
    cancelOrder(10, "订单取消消息"),
    deliveryOrderSuccess(12, "配送单生成成功消息"),
    updateGoodsInfo(16, "商品信息变更"),
    updateRefundState(28, "售后服务单状态变更"),
    updateRefundApplyState(104, "申请单环节变更消息"),
    refundSuccessForOrder(105, "订单维度售后完成"),
    refundSuccessForApply(119, "申请单维度售后退款完成");


    private int type;

    public int getType() {
        return type;
    }

    /**
     * Changes the code on the shared constant for every caller, so a lookup by code afterwards
     * sees the new value.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    private String describe;

    JdMessageType(int type, String describe) {
        this.type = type;
        this.describe = describe;
    }
}
