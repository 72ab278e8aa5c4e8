/*
 * Pairs one goods record with one SKU record in a plain holder. The two are set independently and
 * either may be null. Unlike the domain classes, it is not Serializable.
 */
package com.talvibex.laser.service.distribution.domain;

/**
 * @Description: 商品+商品sku的集合对象
 */
public class GoodsBean {
    RsResourceGoodsDomain rsResourceGoods;
    RsSkuDomain rsSku;

    public RsResourceGoodsDomain getRsResourceGoods() {
        return rsResourceGoods;
    }

    public void setRsResourceGoods(RsResourceGoodsDomain rsResourceGoods) {
        this.rsResourceGoods = rsResourceGoods;
    }

    public RsSkuDomain getRsSku() {
        return rsSku;
    }

    public void setRsSku(RsSkuDomain rsSku) {
        this.rsSku = rsSku;
    }
}
