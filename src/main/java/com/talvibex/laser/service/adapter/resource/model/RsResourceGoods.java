/*
 * Two-string bean holding a goods' own code and the SPU code it belongs to; fields stay null until
 * set, and setters store input unchanged.
 */
package com.talvibex.laser.service.adapter.resource.model;

/**
 * A goods as rs.resourceGoods.checkGoodsNo answers it.
 */
public class RsResourceGoods {
    private String goodsCode;
    private String spuCode;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }
}
