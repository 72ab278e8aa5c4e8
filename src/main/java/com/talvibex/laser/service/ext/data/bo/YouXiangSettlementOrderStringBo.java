/*
 * Mirrors YouXiangSettlementOrderBo with every field as a String. The amounts therefore keep
 * whatever text was set and are never parsed or checked.
 */
package com.talvibex.laser.service.ext.data.bo;

/**
 * With no numeric types, a value such as "1,200.00" or an empty string is stored unchanged.
 */
public class YouXiangSettlementOrderStringBo {

    // 保险编码
    private String insuranceOpcode3;

    // 商品名称
    private String skuName;

    // 商品分类
    private String goodsClass;

    // 结算额
    private String orderTotalNum;

    // 销售额
    private String orderTotalNum2;

    // 佣金
    private String goodsProperty1;
    // 积分
    private String orderTotalNum3;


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
     * Returns the raw text, so callers needing a number must convert it and handle text that
     * cannot be parsed.
     */
    public String getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(String orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    /**
     * Holds sales as text; it is not parsed here.
     */
    public String getOrderTotalNum2() {
        return orderTotalNum2;
    }

    public void setOrderTotalNum2(String orderTotalNum2) {
        this.orderTotalNum2 = orderTotalNum2;
    }

    public String getGoodsProperty1() {
        return goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    /**
     * Holds points as text and may be null, in which case a conversion such as new BigDecimal
     * would throw.
     */
    public String getOrderTotalNum3() {
        return orderTotalNum3;
    }

    public void setOrderTotalNum3(String orderTotalNum3) {
        this.orderTotalNum3 = orderTotalNum3;
    }
}
