/*
 * Describes one goods line by SKU number, BigDecimal quantity and price, and a list of
 * GoodsPromotionInfo entries. Nothing here multiplies quantity by price or applies the promotions'
 * discounts, so any line total must be computed by the caller. The promotion list is held by
 * reference and may be null.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class GoodsInfo {
	private BigDecimal goodsNum;
	private BigDecimal goodsPrice;
	private List<GoodsPromotionInfo> goodsPromotionInfoList;
	private String skuNo;

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(BigDecimal goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public List<GoodsPromotionInfo> getGoodsPromotionInfoList() {
		return goodsPromotionInfoList;
	}

	public void setGoodsPromotionInfoList(List<GoodsPromotionInfo> goodsPromotionInfoList) {
		this.goodsPromotionInfoList = goodsPromotionInfoList;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
