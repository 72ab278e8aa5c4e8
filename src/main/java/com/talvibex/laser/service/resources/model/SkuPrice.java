package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;

/**
 * One line of a price import: the SKU (by its number and its goods number) and its new price.
 */
public class SkuPrice {

	private String skuNo;

	private String goodsNo;

	private BigDecimal pricesetNprice;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
}
