package com.talvibex.laser.service.ext.data.cyy.service.adapter.impl;

import com.talvibex.laser.service.ext.data.cyy.service.adapter.MTOrderGoodsInfo;
import com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig.WMOrderInfo;

import java.math.BigDecimal;

public class WmGoodsInfo extends WMOrderInfo.Food implements MTOrderGoodsInfo {


    @Override
    public BigDecimal getGoodsPrice() {
        BigDecimal boxPrice = BigDecimal.ZERO;
        // Skipping the division when there are no boxes avoids division by zero.
        if (super.getBoxNum() != 0) {
            // Per-unit box fee, rounded to cents, e.g. 5 over 2 boxes gives 2.50.
            boxPrice = new BigDecimal(super.getBoxPrice()).divide(new BigDecimal(super.getBoxNum()), 2, BigDecimal.ROUND_HALF_UP);
        }
        return new BigDecimal(super.getPrice()).add(boxPrice);
    }

    @Override
    public String getPicUrl() {
        return null;
    }

    @Override
    public String getSkuCode() {
        return null;
    }

    @Override
    public BigDecimal getTotalPrice() {
        // Count times the unit price, which includes the per-unit box fee.
        return getGoodsPrice().multiply(BigDecimal.valueOf(super.getCount()));
    }
}
