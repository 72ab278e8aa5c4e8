/*
 * Mutable holder for one SKU's check data, covering quantities, prices, sale and SKU state and two
 * boolean flags, each with a plain getter and setter that neither validates nor converts.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain;

import java.math.BigDecimal;

public class CheckGoodsBean {

    private String skuEocode;

    /**
     * goodsNum, goodsStockNum and skuState are boxed and stay null until set, unlike saleState,
     * which starts at 0.
     */
    private Integer goodsNum;

    private Integer goodsStockNum;

    /**
     * fee and salePrice are BigDecimal and stay null until set.
     */
    private BigDecimal fee;

    /**
     * Primitive, so false until set.
     */
    private boolean flag;

    private String skuId;

    private Integer skuState;

    private BigDecimal salePrice;

    /**
     * The accessors are isAreaRestrict and setAreaRestrict, so bean-based tools such as Jackson
     * see the property as areaRestrict, not isAreaRestrict.
     */
    private boolean isAreaRestrict;

    private int saleState;

    public int getSaleState() {
        return saleState;
    }

    public void setSaleState(int saleState) {
        this.saleState = saleState;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Integer getSkuState() {
        return skuState;
    }

    public void setSkuState(Integer skuState) {
        this.skuState = skuState;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public boolean isAreaRestrict() {
        return isAreaRestrict;
    }

    public void setAreaRestrict(boolean areaRestrict) {
        isAreaRestrict = areaRestrict;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getSkuEocode() {
        return skuEocode;
    }

    public void setSkuEocode(String skuEocode) {
        this.skuEocode = skuEocode;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Integer getGoodsStockNum() {
        return goodsStockNum;
    }

    public void setGoodsStockNum(Integer goodsStockNum) {
        this.goodsStockNum = goodsStockNum;
    }
}
