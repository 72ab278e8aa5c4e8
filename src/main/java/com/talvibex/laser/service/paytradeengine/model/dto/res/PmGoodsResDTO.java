/*
 * Holds one promotion's name, code and type together with two BigDecimal amounts, orderMerAmt and
 * orderPlatAmt. It is a plain response value that QueryBalanceGoodsResDTO keeps in a list.
 */
package com.talvibex.laser.service.paytradeengine.model.dto.res;

import java.math.BigDecimal;

public class PmGoodsResDTO {
    /**
     * The two amounts are separate, nullable BigDecimals. Nothing here sums them or ties either
     * one to a goods total.
     */
    private BigDecimal orderMerAmt;
    private BigDecimal orderPlatAmt;
    private String promotionName;
    private String promotionCode;
    private String promotionType;

    public BigDecimal getOrderMerAmt() {
        return orderMerAmt;
    }

    public void setOrderMerAmt(BigDecimal orderMerAmt) {
        this.orderMerAmt = orderMerAmt;
    }

    public BigDecimal getOrderPlatAmt() {
        return orderPlatAmt;
    }

    public void setOrderPlatAmt(BigDecimal orderPlatAmt) {
        this.orderPlatAmt = orderPlatAmt;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }
}
