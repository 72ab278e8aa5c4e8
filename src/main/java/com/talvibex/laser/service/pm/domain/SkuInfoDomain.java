/*
 * Serializable holder for one SKU line's code, selection flag and purchase quantity, with each
 * field labelled for a column through @ColumnName and carrying no logic beyond getters and
 * setters.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SkuInfoDomain extends BaseDomain implements Serializable{
    private static final long serialVersionUID = 787709025077180966L;
    /**
     * sku编号
     */
    @ColumnName("SKU编号")
    private String skuCode;
    /**
     * 是否选择,0选择,1未选择
     */
    @ColumnName("选择0选择1未选择")
    private Integer shoppingGoodsCheck;
    /**
     * 购买数量
     */
    @ColumnName("购买数量")
    private BigDecimal goodsCamount;

    /**
     * Per the field's doc, 0 means selected and 1 not selected; nothing here checks the value, so
     * other numbers or null pass through unchanged.
     */
    public Integer getShoppingGoodsCheck() {
        return shoppingGoodsCheck;
    }

    public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
        this.shoppingGoodsCheck = shoppingGoodsCheck;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
    /**
     * BigDecimal keeps fractional quantities exact; the field is null until set.
     */
    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }
}
