package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class OcRefundGoods {

    private BigDecimal refundGoodsAmt;

    public BigDecimal getRefundGoodsAmt() {
        return refundGoodsAmt;
    }

    public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
        this.refundGoodsAmt = refundGoodsAmt;
    }
}
