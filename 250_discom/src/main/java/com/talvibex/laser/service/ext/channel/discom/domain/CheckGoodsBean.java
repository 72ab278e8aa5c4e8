/*
 * A plain mutable bean that holds the stock-check data for one SKU. It records the SKU code, the
 * requested and in-stock quantities, the freight fee, an availability flag, the stock SKU id and
 * state, the sale price, an area-restriction flag and a sale-right value. It has no logic; each
 * getter and setter only reads or writes its own field.
 */
package com.talvibex.laser.service.ext.channel.discom.domain;

import java.math.BigDecimal;

/**
 * The primitive fields flag, isAreaRestrict and saleState start as false, false and 0 when never
 * set, so a reader cannot tell an unset value from a real false or 0. The boxed Integer, String
 * and BigDecimal fields start as null, so callers must null-check them before unboxing or doing
 * arithmetic.
 */
public class CheckGoodsBean {

    /**
     * 商品编码
     */
    private String skuEocode;

    /**
     * 商品数量
     */
    private Integer goodsNum;

    /**
     * 商品库存数量
     */
    private Integer goodsStockNum;

    /**
     * 运费
     */
    private BigDecimal fee;

    /**
     * 是否有货
     */
    private boolean flag;
    /**
     * 库存sku的id
     */
    private String skuId;
    /**
     * 库存商品的状态
     */
    private Integer skuState;
    /**
     * 售价
     */
    private BigDecimal salePrice;
    /**
     * 是否配货区域
     */
    private boolean isAreaRestrict;
    /**
     * 有无销售权
     */
    private int saleState;

    /**
     * Returns 0 until setSaleState is called, because the field is a primitive int rather than an
     * Integer.
     */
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

    /**
     * The accessor pair is isAreaRestrict/setAreaRestrict, so bean introspection sees a boolean
     * property named areaRestrict, not isAreaRestrict; renaming either method changes the property
     * name that JavaBean-based mappers see.
     */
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
