package com.talvibex.laser.service.ext.data.domain;

/**
 * Holds one resource goods record together with one SKU; either may be null and the two are not
 * checked against each other.
 */
public class GoodsBean {
	RsResourceGoodsDomain rsResourceGoods;
	RsSkuDomain rsSku;
	/**
	 * @return the rsResourceGoods
	 */
	public RsResourceGoodsDomain getRsResourceGoods() {
		return rsResourceGoods;
	}
	/**
	 * @param rsResourceGoods the rsResourceGoods to set
	 */
	public void setRsResourceGoods(RsResourceGoodsDomain rsResourceGoods) {
		this.rsResourceGoods = rsResourceGoods;
	}
	/**
	 * @return the rsSku
	 */
	public RsSkuDomain getRsSku() {
		return rsSku;
	}
	/**
	 * @param rsSku the rsSku to set
	 */
	public void setRsSku(RsSkuDomain rsSku) {
		this.rsSku = rsSku;
	}

}
