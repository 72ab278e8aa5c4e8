/*
 * Holds one row of values as eight properties, each read and written through a plain getter and
 * setter with no checks, defaults or derived values. The class declares no constructor or
 * initialisers, so every field is null until a caller sets it.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcContractSublist {
	private String contractBillcode;
	private String contractSubCode;
	/**
	 * Boxed Integer, so an unset id stays null, and assigning the getter's result to an int while
	 * it is null throws NullPointerException.
	 */
	private Integer contractSublistId;
	private String tenantCode;

	private String contractSublistCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public String getContractSublistCode() {
		return contractSublistCode;
	}

	public void setContractSublistCode(String contractSublistCode) {
		this.contractSublistCode = contractSublistCode;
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

	/**
	 * Stores the caller's Date object itself, not a copy, so later changes made through that
	 * object's setters show up here.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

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

	public Integer getContractSublistId() {
		return contractSublistId;
	}

	public void setContractSublistId(Integer contractSublistId) {
		this.contractSublistId = contractSublistId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
