/*
 * Carries eight values for OcContract, each behind a getter and setter that only read or assign
 * it. contractPaymoney and dataBmoney are stored apart, and nothing computes one from the other or
 * checks them against each other. Every field stays null until a caller sets it.
 */
package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * OcContract: the properties its callers get and set.
 */
public class OcContract implements Serializable {

	/**
	 * A fixed serialization version. Changing it makes data already serialized as OcContract fail
	 * to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal.equals also compares scale, so 3.0 and 3.00 are unequal by equals while compareTo
	 * returns 0. The amount is null until set, and arithmetic on a null result throws
	 * NullPointerException.
	 */
	private BigDecimal contractPaymoney;
	private String contractBillcode;
	private BigDecimal dataBmoney;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
