/*
 * Holds one record that ties a refund bill and a refund goods code to a contract bill and a
 * contract goods code. It also carries a BigDecimal money value, an Integer id and the usual
 * state, tenant and timestamp fields. Every accessor passes its value through untouched.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRefundPmGoods {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * refundPmgoodsBillcode is separate from refundBillcode despite the similar name, and setting
	 * one leaves the other unchanged.
	 */
	private String refundPmgoodsBillcode;
	private String tenantCode;
	private String contractBillcode;
	private String contractGoodsCode;
	/**
	 * The four codes from contractBillcode to refundGoodsCode are stored independently. Nothing
	 * checks that they refer to each other, so any combination, including nulls, is kept.
	 */
	private String refundBillcode;
	private String refundGoodsCode;
	private Integer refundPmgoodsId;
	/**
	 * No scale or rounding is applied to refundPmgoodsRepmoney, and BigDecimal.equals compares
	 * scale, so 5.0 and 5.00 differ under equals even though compareTo gives 0.
	 */
	private BigDecimal refundPmgoodsRepmoney;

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

	public String getRefundPmgoodsBillcode() {
		return refundPmgoodsBillcode;
	}

	public void setRefundPmgoodsBillcode(String refundPmgoodsBillcode) {
		this.refundPmgoodsBillcode = refundPmgoodsBillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getRefundBillcode() {
		return refundBillcode;
	}

	public void setRefundBillcode(String refundBillcode) {
		this.refundBillcode = refundBillcode;
	}

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	public Integer getRefundPmgoodsId() {
		return refundPmgoodsId;
	}

	public void setRefundPmgoodsId(Integer refundPmgoodsId) {
		this.refundPmgoodsId = refundPmgoodsId;
	}

	public BigDecimal getRefundPmgoodsRepmoney() {
		return refundPmgoodsRepmoney;
	}

	public void setRefundPmgoodsRepmoney(BigDecimal refundPmgoodsRepmoney) {
		this.refundPmgoodsRepmoney = refundPmgoodsRepmoney;
	}
}
