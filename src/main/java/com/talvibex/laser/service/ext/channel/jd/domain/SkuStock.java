/*
 * Carries one SKU's code and stock quantity through plain getters and setters; the quantity is
 * kept as text, not as a number.
 */
package com.talvibex.laser.service.ext.channel.jd.domain;

public class SkuStock {
    private String outSkuId; //  SKU商品编码
    private String stockQty; //  库存数量

    public String getOutSkuId() {
        return outSkuId;
    }

    public void setOutSkuId(String outSkuId) {
        this.outSkuId = outSkuId;
    }

    public String getStockQty() {
        return stockQty;
    }

    public void setStockQty(String stockQty) {
        this.stockQty = stockQty;
    }
}
