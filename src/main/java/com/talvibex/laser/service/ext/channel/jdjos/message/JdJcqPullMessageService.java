/*
 * Declares one no-argument trigger per channel message queue, covering sku detail and price
 * changes, logistics address changes, order events from creation through refund, after-sales
 * creation and review, low balance and customs clearance.
 */
package com.talvibex.laser.service.ext.channel.jdjos.message;

import com.talvibex.laser.service.esb.core.support.BaseService;

/**
 * Inherits the shared service contract from BaseService.
 */
public interface JdJcqPullMessageService extends BaseService{

    //商品详情变更接口队列
    public  void skuDetailChange();
    //商品价格变更接口队列
    public  void skuPriceChange();
    //物流策略变更通知接口队列
    public  void jdAddressChange();
    //订单创建通知接口队列
    public  void ctOrderCreate();
    //订单支付成功通知接口队列
    public  void gctOrderPay();
    //订单出库通知接口队列
    public  void ctOrderStockout();
    //订单妥投通知接口队列
    public  void ctOrderDelivered();
    //订单完成通知接口队列
    public  void ctOrderFinish();
    //订单取消通知接口队列
    public  void ctOrderCancel();
    //订单退款成功通知接口队列
    public  void ctOrderRefund();
    //消费者提交售后单通知接口队列
    public  void ctAfsCreate();
    //审核结果通知(售后单状态变更)接口队列
    public  void ctAfsStepResult();
    //余额不足暂停下单通知接口队列
    public  void ctOrderBalanceNotEnough();
    // 清关结果通知接口队列
    public  void ctClearanceResult();

}
