/*
 * Holds one SKU's values for the contract service: two BigDecimal amounts, an Integer SKU id and a
 * tenant code, each stored and returned by plain accessors without any check.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class RsSku {
	/**
	 * Compare the two BigDecimal fields with compareTo, not equals, because equals also compares
	 * scale, so 1.0 and 1.00 are unequal.
	 */
	private BigDecimal goodsSupplynum;
	private BigDecimal pricesetNprice;
	/**
	 * A boxed Integer that stays null until set, so unboxing it earlier throws a
	 * NullPointerException.
	 */
	private Integer skuId;
	private String tenantCode;

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
