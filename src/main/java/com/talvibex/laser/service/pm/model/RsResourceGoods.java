package com.talvibex.laser.service.pm.model;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class RsResourceGoods {
	private Integer goodsId;
	private String goodsName;

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
}
