package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class GiftGoodsInfo {
	private BigDecimal giftGoodsNum;

	public BigDecimal getGiftGoodsNum() {
		return giftGoodsNum;
	}

	public void setGiftGoodsNum(BigDecimal giftGoodsNum) {
		this.giftGoodsNum = giftGoodsNum;
	}
}
