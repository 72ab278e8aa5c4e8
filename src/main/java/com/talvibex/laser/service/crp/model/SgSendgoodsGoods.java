/*
 * Serializable holder for one goods line of a send-goods record. It carries the contract and goods
 * codes, weights, tenant, state, timestamps and memo. The recharge service reads these rows from a
 * query and turns each one into a goods-number record for the contract update, so the class only
 * stores values and applies no rules.
 */
package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * SgSendgoodsGoods: the properties its callers get and set.
 */
public class SgSendgoodsGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	private String contractGoodsCode;
	private String tenantCode;
	/**
	 * Kept as text. When it is null, the service sets goodsOneweight to zero and leaves this field
	 * itself null.
	 */
	private String goodsCweight;
	private BigDecimal goodsOneweight;
	/**
	 * Copied into contractGoodsSgSendweight of each goods-number record the service builds. A
	 * send-goods type "10" replaces it with zero.
	 */
	private BigDecimal goodsWeight;
	/**
	 * The service's rollback takes the header contract code, send-goods code and tenant from the
	 * first row of the query result.
	 */
	private String contractBillcode;
	private String sendgoodsCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(String goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
