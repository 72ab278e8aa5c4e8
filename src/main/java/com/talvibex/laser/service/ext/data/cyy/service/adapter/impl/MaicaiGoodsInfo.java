/*
 * Adapts a MaicaiItem to the common line view by subclassing it. Name, count and SKU map to the
 * inherited fields, and the inherited integer price fields are scaled by 0.01 into BigDecimal.
 */
package com.talvibex.laser.service.ext.data.cyy.service.adapter.impl;

import com.talvibex.laser.service.ext.data.cyy.service.adapter.MTOrderGoodsInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig.MaicaiOrderInfo;

import java.math.BigDecimal;

public class MaicaiGoodsInfo extends MaicaiOrderInfo.MaicaiItem implements MTOrderGoodsInfo{


    @Override
    public String getName() {
        return super.getSkuName();
    }

    @Override
    public int getCount() {
        return super.getQuantity();
    }

    @Override
    public String getSkuCode() {
        // Throws NullPointerException if the inherited SKU id is null.
        return super.getSkuId().toString();
    }

    @Override
    public BigDecimal getTotalPrice() {
        // The inherited price goes through its string form, then is scaled, e.g. 1250 becomes
        // 12.50.
        return new BigDecimal(String.valueOf(super.getPrice())).multiply(new BigDecimal("0.01"));
    }

    @Override
    public BigDecimal getGoodsPrice() {
        // intValue() drops any fractional part before scaling, e.g. 899 becomes 8.99.
        return new BigDecimal(super.getOriginalPrice().intValue()).multiply(new BigDecimal("0.01"));
    }
}
