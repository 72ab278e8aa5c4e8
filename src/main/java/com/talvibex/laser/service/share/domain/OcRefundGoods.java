/*
 * Describes one refunded goods line: its identifiers plus the refunded amount and quantity. Unlike
 * the other beans here it does not extend BaseDomain, and OcRefundReDomain holds a list of it.
 */
package com.talvibex.laser.service.share.domain;

import java.math.BigDecimal;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class OcRefundGoods {
	private String goodsCode;
	private String goodsNo;
	/**
	 * Both refund figures are BigDecimal, so amounts stay exact and quantities may be fractional;
	 * each is null until set.
	 */
	private BigDecimal refundGoodsAmt;
	private BigDecimal refundGoodsNum;
	private String skuNo;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getRefundGoodsAmt() {
		return refundGoodsAmt;
	}

	public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
		this.refundGoodsAmt = refundGoodsAmt;
	}

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
