/*
 * Adds two names and two BigDecimal amounts to the invoice service's goods domain.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import java.math.BigDecimal;

/**
 * An invoice's goods as the toll-road bridge sends them.
 */
public class InvInvlistGoodsDomain extends com.talvibex.laser.service.invoice.domain.InvInvlistGoodsDomain {

	private static final long serialVersionUID = 1L;

	private String goodsName;
	private String skuName;
	/**
	 * BigDecimal keeps the exact decimal value as received, with no rounding or scale applied
	 * here; null means the value was never set.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal pricesetNprice;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

}
