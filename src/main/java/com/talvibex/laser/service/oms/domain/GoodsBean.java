/*
 * Pairs one RsResourceGoods with one RsSku in a single object. Both fields are package-private,
 * and nothing links the two beyond sitting in the same object.
 */
package com.talvibex.laser.service.oms.domain;

/**
 * 获取商品信息返回商品对象
 */

public class GoodsBean {

    RsResourceGoods rsResourceGoods;

    RsSku rsSku;

    public RsResourceGoods getRsResourceGoods() {
        return rsResourceGoods;
    }

    public void setRsResourceGoods(RsResourceGoods rsResourceGoods) {
        this.rsResourceGoods = rsResourceGoods;
    }

    public RsSku getRsSku() {
        return rsSku;
    }

    public void setRsSku(RsSku rsSku) {
        this.rsSku = rsSku;
    }
}
