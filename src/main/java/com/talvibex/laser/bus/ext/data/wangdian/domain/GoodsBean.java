/*
 * Pairs one RsResourceGoodsDomain with one RsSkuDomain so both can be passed as a single value.
 * Its package-private fields stay null until set.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.wdp.domain.RsSkuDomain;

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
