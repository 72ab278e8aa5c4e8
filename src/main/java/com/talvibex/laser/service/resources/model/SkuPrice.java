package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;

/**
 * One line of a SKU price import: the SKU (goodsNo, skuNo) and its new price.
 */
public class SkuPrice {

	private String goodsNo;

	private String skuNo;

	private BigDecimal pricesetNprice;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
}
