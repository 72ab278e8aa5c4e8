/*
 * Holds one goods line of a refund: SKU and goods codes, member codes and names, and BigDecimal
 * goods* and refundGoods* quantities, weights, prices and amounts, plus state and time fields.
 * Every value is set and read as given. No method multiplies, sums or compares them, so whoever
 * fills the bean owns their consistency.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisRefundGoods {
	private String contractBillcode;
	private String contractGoodsGtype;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * goodsCamount and goodsCweight sit beside goodsNum and goodsWeight as separate BigDecimals,
	 * and none is derived from another.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal goodsCweight;
	private String goodsEocode;
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	/**
	 * pricesetNprice is not used to compute refundGoodsPrice or refundGoodsAmt. Each keeps
	 * whatever was last set, or null.
	 */
	private BigDecimal pricesetNprice;
	private String refundCode;
	private String refundGoodsCode;
	/**
	 * Integer id, null on a new bean. Two beans with the same id are still unequal under equals,
	 * because Object's identity equality is not overridden.
	 */
	private Integer refundGoodsId;
	/**
	 * skuCode, skuEocode and skuNo are three independent Strings with no format check. Any one may
	 * be set without the others.
	 */
	private String skuCode;
	private String skuEocode;
	private String skuNo;
	private String tenantCode;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	/**
	 * refundGoodsAmt is not computed from refundGoodsNum times refundGoodsPrice. With num 2 and
	 * price 3.50 set, getRefundGoodsAmt still returns null until setRefundGoodsAmt is called. A
	 * later change of num leaves the amount as it was.
	 */
	private BigDecimal refundGoodsAmt;
	private BigDecimal refundGoodsNum;
	private BigDecimal refundGoodsPrice;
	/**
	 * BigDecimal equals includes scale. Weights 1.5 and 1.50 are unequal under equals but give 0
	 * under compareTo.
	 */
	private BigDecimal refundGoodsWeight;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	public Integer getRefundGoodsId() {
		return refundGoodsId;
	}

	public void setRefundGoodsId(Integer refundGoodsId) {
		this.refundGoodsId = refundGoodsId;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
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

	public BigDecimal getRefundGoodsPrice() {
		return refundGoodsPrice;
	}

	public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
		this.refundGoodsPrice = refundGoodsPrice;
	}

	public BigDecimal getRefundGoodsWeight() {
		return refundGoodsWeight;
	}

	public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
		this.refundGoodsWeight = refundGoodsWeight;
	}
}
