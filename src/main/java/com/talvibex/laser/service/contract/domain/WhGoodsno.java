package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class WhGoodsno {
	private String goodsnoName;
	private String goodsnoNo;

	public String getGoodsnoName() {
		return goodsnoName;
	}

	public void setGoodsnoName(String goodsnoName) {
		this.goodsnoName = goodsnoName;
	}

	public String getGoodsnoNo() {
		return goodsnoNo;
	}

	public void setGoodsnoNo(String goodsnoNo) {
		this.goodsnoNo = goodsnoNo;
	}
}
