package com.talvibex.laser.service.pm.domain.rs;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class RsGoodsRelDomain extends BaseDomain {
	private String goodsRelCode;
	private Integer goodsRelId;

	public String getGoodsRelCode() {
		return goodsRelCode;
	}

	public void setGoodsRelCode(String goodsRelCode) {
		this.goodsRelCode = goodsRelCode;
	}

	public Integer getGoodsRelId() {
		return goodsRelId;
	}

	public void setGoodsRelId(Integer goodsRelId) {
		this.goodsRelId = goodsRelId;
	}
}
