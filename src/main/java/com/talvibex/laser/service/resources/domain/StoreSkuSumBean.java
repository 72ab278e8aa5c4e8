/*
 * Holds four BigDecimal values for supply and goods quantity and weight, all null until set;
 * unlike the other classes here it neither extends BaseDomain nor implements Serializable, and has
 * no labels.
 */
package com.talvibex.laser.service.resources.domain;

import java.math.BigDecimal;

public class StoreSkuSumBean {
    
    /**
     * No arithmetic happens in this class; the supply pair and the goods pair are only stored and
     * returned as given.
     */
    private BigDecimal goodsSupplynum;
    
    private BigDecimal goodsSupplyweight;
    
    private BigDecimal goodsNum;
    
    private BigDecimal goodsWeight;

    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }
    
    

}
