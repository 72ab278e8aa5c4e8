/*
 * Declares a common read view of one order line, with unit and total price as BigDecimal, name,
 * count, picture and SKU code, so that items from different order sources can be handled the same
 * way.
 */
package com.talvibex.laser.service.ext.data.cyy.service.adapter;

import java.math.BigDecimal;

public interface MTOrderGoodsInfo {

    /**
     * 获取商品单价
     */
    BigDecimal getGoodsPrice();

    /**
     * 商品名称
     */
    String getName();

    /**
     * 商品数量
     */
    int getCount();

    /**
     * 商品图片
     */
    String getPicUrl();

    /**
     * 获取商品sku码，如果无标识，请按照“商品名称:商品规格”，如 上山打老虎:中>大
     */
    String getSkuCode();

    /**
     * 商品的最终价格，商品数量*商品单价
     */
    BigDecimal getTotalPrice();

}
