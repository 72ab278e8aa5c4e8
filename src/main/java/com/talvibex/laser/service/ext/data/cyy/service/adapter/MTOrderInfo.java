/*
 * Declares a common read view of an order: status, recipient details, freight as a string, total
 * item count and its lines.
 */
package com.talvibex.laser.service.ext.data.cyy.service.adapter;

import java.util.List;

public interface MTOrderInfo {
    /**
     * 获取订单的状态
     */
    Integer getOrderStatus();

    /**
     * 获取收货人姓名
     */
    String getRecipientName();

    /**
     * 获取收货人电话
     */
    String getRecipientPhone();

    /**
     * 获取收货人地址
     */
    String getRecipientAddress();

    /**
     * 获取配送费
     */
    String getFreight();

    /**
     * 获取订单中所有的商品数
     */
    Integer getGoodsNum();

    /**
     * Lines are returned through the common line interface so that callers need not know the
     * source item type.
     */
    List<MTOrderGoodsInfo> getGoodsList();

}
