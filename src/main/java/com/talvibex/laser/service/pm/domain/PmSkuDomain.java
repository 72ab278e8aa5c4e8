/*
 * Holds the promotion result for one SKU: the promotion code and name, a discount amount, the unit
 * price after the discount and the tax-inclusive sales amount. Its fields are plain, unvalidated
 * and null until set.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmSkuDomain extends BaseDomain implements Serializable {
    @ColumnName("营销Code")
    private String promotionCode;
    private String promotionName;
    /**
     * Unlabelled. Nothing here works out disMoney, contractGoodsPrice or contractGoodsMoney from
     * one another, so whoever sets them keeps them consistent.
     */
    private BigDecimal disMoney;
    @ColumnName("优惠后单价")
    private BigDecimal contractGoodsPrice;//商品优惠之后单价
    @ColumnName("优惠销售含税金额")
    private BigDecimal contractGoodsMoney;//销售含税金额

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getDisMoney() {
        return disMoney;
    }

    public void setDisMoney(BigDecimal disMoney) {
        this.disMoney = disMoney;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }
}
