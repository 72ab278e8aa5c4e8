package com.talvibex.laser.service.ext.channel.discom.domain;

import com.talvibex.laser.service.resources.domain.RsSkuDomain;

/**
 * A resource goods with one of its skus, as the resource service's rs.resourceGoods.getResourceBySkuNo
 * answers it to the channels.
 */
public class GoodsBean {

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
