/*
 * Holds twelve properties: six Strings, two Integers, two Dates and two BigDecimal amounts. Every
 * setter stores its argument as given and every getter returns it. Nothing here links the two
 * amounts to each other or to contractSettlBlance, and nothing checks that contractBillcode
 * matches another record.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisContractSettl {
	private String contractBillcode;
	private String contractSettlBillcode;
	private Integer contractSettlId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * This is kept as a String, unlike the two BigDecimal amounts, so any numeric reading of it or
	 * arithmetic on it is left to callers.
	 */
	private String contractSettlBlance;
	/**
	 * BigDecimal equality includes scale: new BigDecimal("5.0").equals(new BigDecimal("5.00")) is
	 * false while compareTo returns 0, so compare these amounts with compareTo.
	 */
	private BigDecimal contractSettlGmoney;
	private String contractSettlOpemo;
	private BigDecimal contractSettlPmoney;
	private String contractSettlType;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractSettlBillcode() {
		return contractSettlBillcode;
	}

	public void setContractSettlBillcode(String contractSettlBillcode) {
		this.contractSettlBillcode = contractSettlBillcode;
	}

	public Integer getContractSettlId() {
		return contractSettlId;
	}

	public void setContractSettlId(Integer contractSettlId) {
		this.contractSettlId = contractSettlId;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	/**
	 * There is no sign or scale check, so a negative value or one with many decimals is stored
	 * exactly as passed. Passing null clears the amount.
	 */
	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	public String getContractSettlType() {
		return contractSettlType;
	}

	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
	}
}
