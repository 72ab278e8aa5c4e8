package com.talvibex.laser.service.adapter.haoji.domain;

/**
 * A picture of a goods or sku.
 */
public class RsGoodsFileDomain {

	private String goodsFileUrl;

	public String getGoodsFileUrl() {
		return goodsFileUrl;
	}

	public void setGoodsFileUrl(String goodsFileUrl) {
		this.goodsFileUrl = goodsFileUrl;
	}

}
