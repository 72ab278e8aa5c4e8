/*
 * Carries one refund line: an order-line code, a refunded count, a list price, goods and SKU
 * numbers, and a name. It repeats several OcContractGoodsDomain fields but is a separate class, so
 * those values are copied over field by field.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import java.math.BigDecimal;

import java.io.Serializable;

/**
 * A goods line of a platform refund as the Wangdian bridge pushes it: the order line it refunds, count, list price, goods and SKU numbers, name.
 */
public class OcRefundGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String contractGoodsCode;
	/**
	 * refundGoodsNum is a BigDecimal that is not checked against the order line's count, so any
	 * value, including a negative one, is stored as given.
	 */
	private BigDecimal refundGoodsNum;
	private BigDecimal pricesetNprice;
	private String goodsNo;
	private String skuNo;
	private String goodsName;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

}
