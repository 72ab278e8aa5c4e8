/*
 * Mutable holder for one goods number string, null until its setter runs.
 */
package com.talvibex.laser.service.cdp.domain;

public class OcContractGoodsDomain {
	private String goodsNo;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
}
