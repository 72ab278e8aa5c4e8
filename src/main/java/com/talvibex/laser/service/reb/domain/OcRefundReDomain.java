/*
 * Extends OcRefundDomain, so an instance carries the inherited refund header and goods list plus
 * the bill codes, timestamps, quantities and amounts declared here. Like its parent, it only
 * stores and returns what callers set.
 */
package com.talvibex.laser.service.reb.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class OcRefundReDomain extends OcRefundDomain {
	/**
	 * These are three String properties separate from the inherited contractBillcode, and nothing
	 * ties or compares them.
	 */
	private String contractBbillcode;
	private String contractNbillcode;
	private String contractObillcode;
	/**
	 * OcRefundDomain declares no gmtCreate or gmtModified, so these fields and their accessors are
	 * new here, not overrides.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	/**
	 * refundAmoney and refundMoney are independent; neither is derived from the other or from the
	 * inherited goods list's amounts.
	 */
	private BigDecimal refundAmoney;
	private Date refundAudate;
	private BigDecimal refundMoney;

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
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

	public BigDecimal getRefundAmoney() {
		return refundAmoney;
	}

	public void setRefundAmoney(BigDecimal refundAmoney) {
		this.refundAmoney = refundAmoney;
	}

	/**
	 * Returns the stored mutable Date itself; copy it before changing it if this bean's value must
	 * stay as it was.
	 */
	public Date getRefundAudate() {
		return refundAudate;
	}

	public void setRefundAudate(Date refundAudate) {
		this.refundAudate = refundAudate;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}
}
