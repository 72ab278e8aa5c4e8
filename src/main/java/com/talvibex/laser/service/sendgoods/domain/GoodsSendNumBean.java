/*
 * Mutable serializable holder keyed by contract bill code, tenant code, goods code and SKU number,
 * carrying send-side BigDecimal quantities and amounts through plain accessors with no derived
 * values.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/** Written for the send-goods parts: the properties its callers read and write. */
public class GoodsSendNumBean implements Serializable {

	/**
	 * Fixed stream version id, so instances already serialized under this value read back only
	 * while it stays unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String contractBillcode;
	private String tenantCode;
	private String contractGoodsCode;
	private BigDecimal goodsMoeny;
	/**
	 * Each BigDecimal starts as null, and nothing here defaults it to zero. For example, calling
	 * add with a null contractGoodsSendnum as the argument throws NullPointerException, so sums
	 * over these fields need null checks first.
	 */
	private BigDecimal contractGoodsSendnum;
	private BigDecimal contractGoodsSendweight;
	/**
	 * The same property name appears in GoodsRefundNumBean, but nothing in either class copies
	 * values between the two beans.
	 */
	private BigDecimal contractGoodsRefnum;
	private BigDecimal goodsCamount;
	private BigDecimal contractGoodsBoxnum;
	private BigDecimal goodsTopnum;
	/**
	 * A plain String with no format check, so a null or empty SKU number is stored as given.
	 */
	private String skuNo;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getGoodsMoeny() {
		return goodsMoeny;
	}

	public void setGoodsMoeny(BigDecimal goodsMoeny) {
		this.goodsMoeny = goodsMoeny;
	}

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	/**
	 * Stores the reference as given. Because BigDecimal is immutable, the caller keeping that
	 * instance cannot change the stored value.
	 */
	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	public BigDecimal getContractGoodsSendweight() {
		return contractGoodsSendweight;
	}

	public void setContractGoodsSendweight(BigDecimal contractGoodsSendweight) {
		this.contractGoodsSendweight = contractGoodsSendweight;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getContractGoodsBoxnum() {
		return contractGoodsBoxnum;
	}

	public void setContractGoodsBoxnum(BigDecimal contractGoodsBoxnum) {
		this.contractGoodsBoxnum = contractGoodsBoxnum;
	}

	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

}
