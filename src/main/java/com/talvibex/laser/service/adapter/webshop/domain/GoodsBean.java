/*
 * Pairs one goods resource record with one SKU record in a plain holder with no serialization or
 * base type; nothing checks that the two records belong together.
 */
package com.talvibex.laser.service.adapter.webshop.domain;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;

import com.talvibex.laser.service.resources.domain.RsSkuDomain;

public class GoodsBean {
    //商品
    RsResourceGoodsDomain rsResourceGoods;
    //sku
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
