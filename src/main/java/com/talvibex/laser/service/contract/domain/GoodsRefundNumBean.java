/*
 * Holds, for one contract goods code within a contract bill code and tenant code, a refund number
 * and weight, two BigDecimal money amounts and an Integer dataState. Values are stored as given,
 * so the class neither limits the refund number to any range nor ties the money amounts to it; a
 * negative or zero value is kept unchanged.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class GoodsRefundNumBean {
	private String contractBillcode;
	private BigDecimal contractGoodsAremoney;
	private String contractGoodsCode;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal contractGoodsRefnum;
	private BigDecimal contractGoodsRefweight;
	/**
	 * A boxed Integer with no allowed values defined here; compare it with equals rather than ==,
	 * since == on Integer objects outside the small cached range compares references.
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
