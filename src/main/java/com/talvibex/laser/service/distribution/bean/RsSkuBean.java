package com.talvibex.laser.service.distribution.bean;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class RsSkuBean {
	private RsResourceGoodsDomain rsResourceGoods;
	private RsSkuDomain rsSku;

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
