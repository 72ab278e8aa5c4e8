package com.talvibex.laser.service.contract.model;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class RsResourceGoods {
	private String goodsProperty;

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}
}
