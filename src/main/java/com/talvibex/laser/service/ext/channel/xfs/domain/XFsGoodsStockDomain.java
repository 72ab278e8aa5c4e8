package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * The platform's stock of a SKU: its number, state (1: in stock) and stock.
 */
public class XFsGoodsStockDomain {

	private String skuNo;

	private Integer state;

	private Integer stockNum;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public Integer getStockNum() {
		return stockNum;
	}

	public void setStockNum(Integer stockNum) {
		this.stockNum = stockNum;
	}
}
