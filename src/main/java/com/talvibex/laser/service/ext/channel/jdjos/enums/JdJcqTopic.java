/*
 * Lists the message topics this channel code works with, each constant holding a topic name, a
 * consumer theme string and a readable description set through the three-argument constructor.
 * Several constants carry an empty theme string, so code that needs a theme must handle the empty
 * case. Because enum constants are single shared instances, the public setters change the values
 * seen by every user of that constant in the JVM.
 */
package com.talvibex.laser.service.ext.channel.jdjos.enums;

public enum JdJcqTopic {
    //商品信息变更
    CT_SKU_CHANGE("ct_sku_change", "YOUR_ACCOUNT_ID$Default$open_message_ct_sku_change_YOUR_APP_KEY", "云交易商品信息变更 MQ"),
    //商品价格变更
    CT_SKU_PRICE_CHANGE("ct_sku_price_change", "YOUR_ACCOUNT_ID$Default$open_message_ct_sku_price_change_YOUR_APP_KEY", "云交易商品价格变更 MQ"),
    //京东四级地址变更消息MQ
    JD_ADDRESS_CHANGE("jd_address_change", "", "四级地址变更消息MQ"),
    //云交易订单创建成功
    CT_ORDER_CREATE("ct_order_create", "", "云交易订单创建成功 MQ"),
    //云交易订单支付成功
    CT_ORDER_PAY("ct_order_pay", "", "云交易订单支付成功 MQ"),
    //云交易订单出库
    CT_ORDER_STOCKOUT("ct_order_stockout", "", "云交易订单出库 MQ"),
    //云交易订单妥投
    CT_ORDER_DELIVERED("ct_order_delivered", "open_message_ct_order_delivered_YOUR_APP_KEY", "云交易订单妥投 MQ"),
    //云交易订单完成
    CT_ORDER_FINISH("ct_order_finish", "open_message_ct_order_finish_YOUR_APP_KEY", "云交易订单完成 MQ"),
    //云交易订单取消结果
    CT_ORDER_CANCEL("ct_order_cancel", "", "云交易订单取消结果 MQ"),
    //云交易订单退款成功
    CT_ORDER_REFUND("ct_order_refund", "", "云交易订单退款成功 MQ"),
    //云交易售后服务单创建成功
    CT_AFS_CREATE("ct_afs_create", "", "云交易售后服务单创建成功 MQ"),
    //云交易售后服务单全流程
    CT_AFS_STEP_RESULT("ct_afs_step_result", "", "云交易售后服务单全流程 MQ"),
    //账户余额不足报警
    CT_ORDER_BALANCE_NOT_ENOUGH("ct_order_balance_not_enough", "", "账户余额不足报警 MQ"),
    //清关结果MQ
    CT_CLEARANCE_RESULT("ct_clearance_result", "", "清关结果MQ");

    /**
     * topic名称
     */
    private String topicName;
    /**
     * topic消费主题
     */
    private String topicMessageTheme;
    /**
     * topic消息描述
     */
    private String topicMsg;

    /**
     * Returns the current value, which reflects any earlier setTopicName call on this same
     * constant.
     */
    public String getTopicName() {
        return topicName;
    }

    /**
     * Mutates the shared constant; enum instances are created once per class load, so the new name
     * stays in effect for every caller from then on.
     */
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicMessageTheme() {
        return topicMessageTheme;
    }

    public void setTopicMessageTheme(String topicMessageTheme) {
        this.topicMessageTheme = topicMessageTheme;
    }

    public String getTopicMsg() {
        return topicMsg;
    }

    public void setTopicMsg(String topicMsg) {
        this.topicMsg = topicMsg;
    }

    /**
     * Each constant passes name, theme and description in that order; for example CT_ORDER_FINISH
     * stores "ct_order_finish" as its topic name.
     */
    JdJcqTopic(String name, String theme, String msg) {
        this.topicName = name;
        this.topicMessageTheme = theme;
        this.topicMsg = msg;
    }

    /**
     * A constant declared without arguments would use this constructor and keep all three fields
     * null.
     */
    JdJcqTopic() {
    }
}
