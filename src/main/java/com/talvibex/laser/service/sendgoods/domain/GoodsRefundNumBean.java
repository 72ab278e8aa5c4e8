/*
 * Mutable serializable holder that pairs a contract bill code, goods code and tenant code with
 * refund-side BigDecimal amounts and an Integer state, with plain get and set and no other logic.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/** Written for the send-goods parts: the properties its callers read and write. */
public class GoodsRefundNumBean implements Serializable {

	/**
	 * Fixed stream version id, so instances already serialized under this value read back only
	 * while it stays unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String contractBillcode;
	/**
	 * Every amount is a boxed BigDecimal that starts as null, so callers must check for null
	 * before doing arithmetic. BigDecimal is immutable, so a returned value cannot be changed
	 * through this object.
	 */
	private BigDecimal contractGoodsAremoney;
	private String contractGoodsCode;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal contractGoodsRefnum;
	private BigDecimal contractGoodsRefweight;
	/**
	 * Boxed Integer, so it can be null besides any state code callers store. Comparing it with an
	 * int literal unboxes it and throws NullPointerException when it is null.
	 */
	private Integer dataState;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getContractGoodsAremoney() {
		return contractGoodsAremoney;
	}

	public void setContractGoodsAremoney(BigDecimal contractGoodsAremoney) {
		this.contractGoodsAremoney = contractGoodsAremoney;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getContractGoodsPefmoney() {
		return contractGoodsPefmoney;
	}

	public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
		this.contractGoodsPefmoney = contractGoodsPefmoney;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getContractGoodsRefweight() {
		return contractGoodsRefweight;
	}

	public void setContractGoodsRefweight(BigDecimal contractGoodsRefweight) {
		this.contractGoodsRefweight = contractGoodsRefweight;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
