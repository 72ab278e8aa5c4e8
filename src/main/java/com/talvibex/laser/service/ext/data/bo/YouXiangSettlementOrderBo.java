/*
 * Holds one settlement row for a supplier report: an insurance code, a SKU name and a goods class,
 * three BigDecimal amounts and a commission kept as a String. It is a plain mutable bean with no
 * validation, so any field can be null until it is set.
 */
package com.talvibex.laser.service.ext.data.bo;

import java.math.BigDecimal;

/**
 * No constructor is declared, so instances start empty and are filled through the setters.
 */
public class YouXiangSettlementOrderBo {

    // 保险编码
    private String insuranceOpcode3;

    // 商品名称
    private String skuName;

    // 商品分类
    private String goodsClass;

    // 结算额
    private BigDecimal orderTotalNum;

    // 销售额
    private BigDecimal orderTotalNum2;

    // 佣金
    private String goodsProperty1;
    // 积分
    private BigDecimal orderTotalNum3;


    public String getInsuranceOpcode3() {
        return insuranceOpcode3;
    }

    public void setInsuranceOpcode3(String insuranceOpcode3) {
        this.insuranceOpcode3 = insuranceOpcode3;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    /**
     * Returns the stored value as it was set, with no rounding or scale applied; BigDecimal is
     * immutable, so sharing the reference is harmless.
     */
    public BigDecimal getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(BigDecimal orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public BigDecimal getOrderTotalNum2() {
        return orderTotalNum2;
    }

    public void setOrderTotalNum2(BigDecimal orderTotalNum2) {
        this.orderTotalNum2 = orderTotalNum2;
    }

    /**
     * The commission is held as a String, unlike the other amounts, so it must be parsed before
     * any arithmetic with them.
     */
    public String getGoodsProperty1() {
        return goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    /**
     * May be null if it was never set; callers that sum these values must guard for that.
     */
    public BigDecimal getOrderTotalNum3() {
        return orderTotalNum3;
    }

    public void setOrderTotalNum3(BigDecimal orderTotalNum3) {
        this.orderTotalNum3 = orderTotalNum3;
    }
}
