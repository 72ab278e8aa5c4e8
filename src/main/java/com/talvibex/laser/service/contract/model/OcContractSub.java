/*
 * Holds one sub record of a contract as private fields with public getter and setter pairs; no
 * constructor is declared, so all fields start null, and no method validates or derives a value.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcContractSub {
	/**
	 * The id is declared first but its accessors come last; field and method order has no effect
	 * on behaviour.
	 */
	private Integer contractSubId;

	private String contractBillcode;
	private String contractSubCode;
	/**
	 * contractSubGmoney keeps the exact BigDecimal passed in, scale included, with no rounding.
	 */
	private BigDecimal contractSubGmoney;
	private String contractSubPmode;
	/**
	 * contractSubType is an Integer, whereas the owner bean's contractType is a String; values do
	 * not carry across without conversion.
	 */
	private Integer contractSubType;
	private Integer dataState;
	/**
	 * The timestamps are not set automatically; both setters store the caller's Date object
	 * itself.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractSubCode() {
		return contractSubCode;
	}

	public void setContractSubCode(String contractSubCode) {
		this.contractSubCode = contractSubCode;
	}

	public BigDecimal getContractSubGmoney() {
		return contractSubGmoney;
	}

	public void setContractSubGmoney(BigDecimal contractSubGmoney) {
		this.contractSubGmoney = contractSubGmoney;
	}

	public String getContractSubPmode() {
		return contractSubPmode;
	}

	public void setContractSubPmode(String contractSubPmode) {
		this.contractSubPmode = contractSubPmode;
	}

	public Integer getContractSubType() {
		return contractSubType;
	}

	public void setContractSubType(Integer contractSubType) {
		this.contractSubType = contractSubType;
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

	public Integer getContractSubId() {
		return contractSubId;
	}

	public void setContractSubId(Integer contractSubId) {
		this.contractSubId = contractSubId;
	}
}
