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
            // Per-unit box fee, truncated to a whole number, e.g. 5 over 2 boxes gives 2.
            boxPrice = new BigDecimal(super.getBoxPrice()).divide(new BigDecimal(super.getBoxNum()), 0, BigDecimal.ROUND_DOWN);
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
        // Built through double, so the result can carry binary rounding noise; the box fee is not
        // included here.
        return BigDecimal.valueOf(super.getCount() * Double.parseDouble(super.getPrice()));
    }
}
