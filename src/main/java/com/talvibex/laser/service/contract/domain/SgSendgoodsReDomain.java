package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class SgSendgoodsReDomain extends SgSendgoodsDomain {
	private BigDecimal goodsNum;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
}
