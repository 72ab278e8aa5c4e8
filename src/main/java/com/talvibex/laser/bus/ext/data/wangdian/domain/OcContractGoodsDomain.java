/*
 * Carries one goods line of an order: line code, goods and SKU numbers, SKU and goods names, a
 * count, two prices, sent and refunded quantities, and a refund flag. Each accessor stores or
 * returns its field unchanged, with no check that the values fit together.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import java.math.BigDecimal;

import java.io.Serializable;

/**
 * A goods line of an order as the Wangdian bridge pushes it: line code, goods and SKU numbers, name, count, list and sold price.
 */
public class OcContractGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String contractGoodsCode;
	private String goodsNo;
	private String skuNo;
	private String skuName;
	private String goodsName;
	/**
	 * goodsCamount is BigDecimal, so fractional counts are allowed. Nothing multiplies it by a
	 * price: a count of 3 at 9.90 produces no 29.70 field here.
	 */
	private BigDecimal goodsCamount;
	/**
	 * pricesetNprice and contractGoodsPrice are independent; a line can hold different values in
	 * each, and nothing here picks one over the other.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal contractGoodsPrice;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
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

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	/**
	 * Declared after the earlier accessors but used the same way. Neither quantity is checked
	 * against goodsCamount, so the sent plus refunded amount may exceed the count.
	 */
	private BigDecimal contractGoodsSendnum;
	private BigDecimal contractGoodsRefnum;
	/**
	 * refundFlag is an Integer that is null until set; no values for it are defined in this class.
	 */
	private Integer refundFlag;

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

}
