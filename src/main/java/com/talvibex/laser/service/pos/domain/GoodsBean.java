/*
 * Groups one goods record, one SKU and one SKU domain object in a single mutable holder; the three
 * fields start null, have plain getters and setters, and nothing links them.
 */
package com.talvibex.laser.service.pos.domain;

public class GoodsBean {
	RsResourceGoods rsResourceGoods;
	RsSku rsSku;
	RsSkuDomain rsSkuDomain;
	
	public RsSkuDomain getRsSkuDomain() {
		return rsSkuDomain;
	}

	public void setRsSkuDomain(RsSkuDomain rsSkuDomain) {
		this.rsSkuDomain = rsSkuDomain;
	}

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
