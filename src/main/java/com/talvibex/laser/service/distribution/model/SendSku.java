package com.talvibex.laser.service.distribution.model;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class SendSku {
	private String goodsName;
	private String skuName;
	private String skuNo;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
