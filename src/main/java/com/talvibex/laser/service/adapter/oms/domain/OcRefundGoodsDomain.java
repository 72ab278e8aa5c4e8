/*
 * Holds one returned goods line as a plain mutable bean whose fields are null until their setters
 * run; nothing is validated.
 */
package com.talvibex.laser.service.adapter.oms.domain;

import java.math.BigDecimal;

/** A goods line of a return order. */
public class OcRefundGoodsDomain {

	/**
	 * goodsNo and skuNo are stored separately, with nothing tying the SKU to the goods.
	 */
	private String goodsNo;
	private String goodsName;
	private String skuNo;
	private String skuName;
	private String partsnameNumunit;
	/**
	 * Only a count and a unit price are kept, both BigDecimal; there is no line amount, so a
	 * caller wanting one multiplies them and must handle either being null, e.g. 3 x 4.50 gives
	 * 13.50.
	 */
	private BigDecimal refundGoodsNum;
	private BigDecimal refundGoodsPrice;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	public BigDecimal getRefundGoodsPrice() {
		return refundGoodsPrice;
	}

	public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
		this.refundGoodsPrice = refundGoodsPrice;
	}
}
