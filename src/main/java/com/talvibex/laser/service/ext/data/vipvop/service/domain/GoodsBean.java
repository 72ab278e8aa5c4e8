/*
 * Mutable holder that pairs one resource goods record with one SKU record; nothing here links the
 * two or checks them against each other.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

public class GoodsBean {
	
	/**
	 * Both fields are package-private, so classes in this package can set them without the
	 * setters.
	 */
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
