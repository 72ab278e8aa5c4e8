/*
 * Holds one invoice-list goods line as a mutable bean: setters store values as given and getters
 * return them unchanged, with no validation, rounding or derived totals. Strings and BigDecimals
 * stay null until set, and the quantity and money fields are independent, so nothing here keeps
 * the amount fields consistent with goodsNum.
 */
package com.talvibex.laser.bus.ext.data.wangdian.inv;

import java.math.BigDecimal;

import java.io.Serializable;

/**
 * A goods line of an invoice list as the Wangdian bridge reads it (inv.invlistGoods.queryInvlistGoodsPage): gtype "1" lines are left off the invoice, goodsProperty1/2 carry the tax goods code and rate.
 */
public class InvInvlistGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * invlistCode is stored as given; this class neither links to nor checks the parent invoice
	 * list.
	 */
	private String invlistCode;
	/**
	 * Kept as a String, so a test for the skipped type must compare text; "1".equals(gtype) is
	 * false for null or for " 1".
	 */
	private String contractGoodsGtype;
	private String goodsName;
	/**
	 * goodsProperty1 and goodsProperty2 are plain Strings; the rate is neither parsed nor
	 * range-checked here, so a value such as 0.13 or 13 is kept as text.
	 */
	private String goodsProperty1;
	private String goodsProperty2;
	/**
	 * BigDecimal quantities keep their scale, so 2 and 2.00 are unequal under equals but equal
	 * under compareTo.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsCamount;
	/**
	 * contractGoodsRefnum is stored independently of goodsNum; no difference between the two is
	 * computed here.
	 */
	private BigDecimal contractGoodsRefnum;
	/**
	 * contractGoodsMoney and contractGoodsInmoney are separate values; neither is derived from the
	 * other or from goodsNum and goodsCamount.
	 */
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsInmoney;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getInvlistCode() {
		return invlistCode;
	}

	public void setInvlistCode(String invlistCode) {
		this.invlistCode = invlistCode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

}
