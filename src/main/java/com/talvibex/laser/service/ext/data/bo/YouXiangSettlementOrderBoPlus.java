/*
 * Carries the same settlement row as YouXiangSettlementOrderBo, plus a user code and a data-state
 * flag that marks rows whose goods, member or user code could not be found. Nothing here computes
 * or checks any value: the caller that builds the bean sets every field, including the flag. All
 * fields start as null.
 */
package com.talvibex.laser.service.ext.data.bo;

import java.math.BigDecimal;

public class YouXiangSettlementOrderBoPlus {

    // 保险编码
    private String insuranceOpcode3;

    // 商品名称
    private String skuName;

    // 商品分类
    private String goodsClass;

    // 结算额  销售额-佣金
    private BigDecimal orderTotalNum;

    // 销售额
    private BigDecimal orderTotalNum2;

    // 佣金
    private String goodsProperty1;
    // 积分
    private BigDecimal orderTotalNum3;

    //微信号
    private String userinfoCode;

    // 0  正常   1异常 （商品找不到 或者 会员找不到 或者 微信号找不到ext1）
    private Integer dataState;

    /**
     * This is read and written as a plain String, with no format check.
     */
    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    /**
     * This is a boxed Integer, so besides 0 (normal) and 1 (abnormal) it can be null when the flag
     * was never set; compare it with equals, not ==.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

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
     * Keeping this equal to orderTotalNum2 minus goodsProperty1 is up to the caller. For example,
     * sales of 100.00 and a commission of "12.50" give 87.50.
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
     * The commission stays a String, so finding the settlement amount means parsing it first, for
     * example new BigDecimal("12.50").
     */
    public String getGoodsProperty1() {
        return goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    public BigDecimal getOrderTotalNum3() {
        return orderTotalNum3;
    }

    public void setOrderTotalNum3(BigDecimal orderTotalNum3) {
        this.orderTotalNum3 = orderTotalNum3;
    }
}
