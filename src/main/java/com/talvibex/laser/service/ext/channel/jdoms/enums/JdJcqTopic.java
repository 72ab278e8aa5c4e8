/*
 * Lists the JD message-queue topics this channel deals with, such as product, price and address
 * changes, order lifecycle events, after-sale events, a balance alarm and customs clearance. Each
 * constant carries a topic name, a message theme string and a description of the event in Chinese.
 * Only CT_SKU_CHANGE and CT_SKU_PRICE_CHANGE have a non-empty theme.
 */
package com.talvibex.laser.service.ext.channel.jdoms.enums;

public enum JdJcqTopic {

    CT_SKU_CHANGE("ct_sku_change","YOUR_ACCOUNT_ID$Default$open_message_ct_sku_change_YOUR_APP_HASH","云交易商品信息变更 MQ"),


    CT_SKU_PRICE_CHANGE("ct_sku_price_change","YOUR_ACCOUNT_ID$Default$open_message_ct_sku_price_change_YOUR_APP_HASH","云交易商品价格变更 MQ"),


    /**
     * From here to the end of the list the theme is the empty string, so code reading
     * getTopicMessageTheme gets "" rather than null for these topics.
     */
    JD_ADDRESS_CHANGE("jd_address_change","","四级地址变更消息MQ"),


    CT_ORDER_CREATE("ct_order_create","","云交易订单创建成功 MQ"),


    CT_ORDER_PAY("ct_order_pay","","云交易订单支付成功 MQ"),


    CT_ORDER_STOCKOUT("ct_order_stockout","","云交易订单出库 MQ"),
    CT_ORDER_DELIVERED("ct_order_delivered","","云交易订单妥投 MQ"),
    CT_ORDER_FINISH("ct_order_finish","","云交易订单完成 MQ"),
    CT_ORDER_CANCEL("ct_order_cancel","","云交易订单取消结果 MQ"),
    CT_ORDER_REFUND("ct_order_refund","","云交易订单退款成功 MQ"),
    CT_AFS_CREATE("ct_afs_create","","云交易售后服务单创建成功 MQ"),
    CT_AFS_STEP_RESULT("ct_afs_step_result","","云交易售后服务单全流程 MQ"),
    CT_ORDER_BALANCE_NOT_ENOUGH("ct_order_balance_not_enough","","账户余额不足报警 MQ"),
    CT_CLEARANCE_RESULT("ct_clearance_result","","清关结果MQ");


    private String topicName;
    private String topicMessageTheme;
    private String topicMsg;

    public String getTopicName() {
        return topicName;
    }

    /**
     * Enum constants are single shared instances, so any setter call changes the value seen by
     * every user of that constant for the rest of the run.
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

    JdJcqTopic(String topicName, String topicMessageTheme, String topicMsg) {
        this.topicName = topicName;
        this.topicMessageTheme = topicMessageTheme;
        this.topicMsg = topicMsg;
    }

    /**
     * Would leave all three fields null, but every one of the fourteen constants above is built
     * with the three-argument constructor.
     */
    JdJcqTopic() {

    }
}
