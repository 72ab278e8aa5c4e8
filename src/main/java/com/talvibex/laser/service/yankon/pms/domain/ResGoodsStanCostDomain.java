/*
 * Describes one goods cost line: goods number, factory code, buy type, cost price and price unit
 * as strings, a remark, and a BigDecimal quantity. The accessors store and return the fields
 * unchanged.
 */
package com.talvibex.laser.service.yankon.pms.domain;

import java.math.BigDecimal;

public class ResGoodsStanCostDomain {
    //商品编码
    private String goodsNo;
    //厂家编码
    private String factoryOcode;
    //购销类型
    private String buyType;
    //成本价
    private String priceCost;
    //价格单位
    private String priceUnit;

    private String goodsRemark;

    /**
     * Quantity is a BigDecimal while priceCost is a String, so any arithmetic combining them needs
     * the price parsed first.
     */
    private BigDecimal goodsNum;

    public String getGoodsNo() {
        return goodsNo;
    }

    /**
     * The parameter is spelled goodNo but writes the goodsNo field; the bean property, which takes
     * its name from the getter and setter, is still goodsNo.
     */
    public void setGoodsNo(String goodNo) {
        this.goodsNo = goodNo;
    }

    public String getFactoryOcode() {
        return factoryOcode;
    }

    public void setFactoryOcode(String factoryOcode) {
        this.factoryOcode = factoryOcode;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getPriceCost() {
        return priceCost;
    }

    public void setPriceCost(String priceCost) {
        this.priceCost = priceCost;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }
}
