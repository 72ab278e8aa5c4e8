/*
 * A per-SKU record used as both the request element and the result element of getNewStockById in
 * WmsWarehouseService. It holds the SKU code, name, price and requested quantity, alongside the
 * stock quantity, the freight fee, a has-stock flag and a settlement price. It overlaps
 * CheckGoodsBean in several fields but is a separate type, and no conversion between the two
 * exists here.
 */
package com.talvibex.laser.service.ext.channel.discom.domain;

import java.math.BigDecimal;

/**
 * 用来检测订单商品的库存状态
 */
public class WhGoodsBean {

    /**
     * 商品编码
     */
    private String skuEocode;

    /**
     * 商品名称 (the app bridge's freight and stock checks send it)
     */
    private String skuName;

    /**
     * 商品价格 (the app bridge's freight and stock checks send it)
     */
    private BigDecimal skuPrice;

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

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    /**
     * flag is a primitive boolean, so it reads false until set, the same as an explicit "no
     * stock".
     */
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

    /**
     * goodsNum and goodsStockNum are boxed and null until set, so comparing them needs null checks
     * before unboxing.
     */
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

    /** the settlement price of the SKU (298_xfs's order) */
    private BigDecimal settlePrice;

    /**
     * settlePrice is declared here, below the other accessors, and like the other BigDecimal
     * fields it is null until set.
     */
    public BigDecimal getSettlePrice() {
        return settlePrice;
    }

    public void setSettlePrice(BigDecimal settlePrice) {
        this.settlePrice = settlePrice;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public BigDecimal getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(BigDecimal skuPrice) {
        this.skuPrice = skuPrice;
    }
}
