/*
 * Pairs one RsResourceGoods with one RsSkuDomain so both travel as a single value; the
 * two-argument constructor fills both at once, while the no-argument one leaves both null for the
 * setters.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;

/**
 * A goods line's goods and SKU, as the statistics read them.
 */
public class GoodsBean {

    private RsResourceGoods rsResourceGoods;

    private RsSkuDomain rsSkuDomain;

    public GoodsBean() {
    }

    /**
     * Either argument may be null, and nothing here checks that the two belong together.
     */
    public GoodsBean(RsResourceGoods rsResourceGoods, RsSkuDomain rsSkuDomain) {
        this.rsResourceGoods = rsResourceGoods;
        this.rsSkuDomain = rsSkuDomain;
    }

    public RsResourceGoods getRsResourceGoods() {
        return rsResourceGoods;
    }

    public void setRsResourceGoods(RsResourceGoods rsResourceGoods) {
        this.rsResourceGoods = rsResourceGoods;
    }

    public RsSkuDomain getRsSkuDomain() {
        return rsSkuDomain;
    }

    public void setRsSkuDomain(RsSkuDomain rsSkuDomain) {
        this.rsSkuDomain = rsSkuDomain;
    }
}
