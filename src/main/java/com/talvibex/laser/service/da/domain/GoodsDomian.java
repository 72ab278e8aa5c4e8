/*
 * Bean for one goods line: goods and sku names, a picture string, and a BigDecimal quantity and
 * price.
 */
package com.talvibex.laser.service.da.domain;

import java.math.BigDecimal;

/**
 * A goods line of an order, as sent with the order's in-site message.
 */
public class GoodsDomian {

    private String goodsName;
    private String skuName;
    private String dataPic;
    /**
     * goodsNum is a BigDecimal rather than an integer, so fractional quantities fit. Multiplying
     * it by contractGoodsPrice, for example 2 × 19.90, gives 39.80 with scale 2, the sum of both
     * scales. This class computes no total itself.
     */
    private BigDecimal goodsNum;
    private BigDecimal contractGoodsPrice;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }
}
