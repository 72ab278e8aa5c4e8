package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * A SKU of an order of the platform: its number and quantity bought.
 */
public class XfsSkuInfoDomian {

	private String skuNo;

	private Integer buyNum;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public Integer getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(Integer buyNum) {
		this.buyNum = buyNum;
	}
}
