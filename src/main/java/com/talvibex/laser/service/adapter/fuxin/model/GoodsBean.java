/*
 * Plain mutable holder that pairs one resource-goods record with one SKU record so both travel as
 * a single object; it has no checks, so either field stays null until set.
 */
package com.talvibex.laser.service.adapter.fuxin.model;

import com.talvibex.laser.service.warehouse.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.RsSkuDomain;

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
