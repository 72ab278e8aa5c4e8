/*
 * Holds thirteen properties: all are Strings except an Integer id, an Integer dataState and two
 * Dates. The contractBillcode field also appears in DisContractSettl, so both beans can carry the
 * same code value. No link between the two is made or checked here.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisContractpro {
	private String contractBillcode;
	private String contractproBillcode;
	private String contractproCode;
	private Integer contractproId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * The key, name, unit and two value fields are independent Strings. Nothing here parses the
	 * values or checks them against the unit, so a value of "12" with a null unit is accepted.
	 */
	private String contractproKey;
	private String contractproName;
	private String contractproUnit;
	private String contractproValue;
	private String contractproValue1;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractproBillcode() {
		return contractproBillcode;
	}

	public void setContractproBillcode(String contractproBillcode) {
		this.contractproBillcode = contractproBillcode;
	}

	public String getContractproCode() {
		return contractproCode;
	}

	public void setContractproCode(String contractproCode) {
		this.contractproCode = contractproCode;
	}

	public Integer getContractproId() {
		return contractproId;
	}

	public void setContractproId(Integer contractproId) {
		this.contractproId = contractproId;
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

	public String getContractproKey() {
		return contractproKey;
	}

	public void setContractproKey(String contractproKey) {
		this.contractproKey = contractproKey;
	}

	public String getContractproName() {
		return contractproName;
	}

	public void setContractproName(String contractproName) {
		this.contractproName = contractproName;
	}

	public String getContractproUnit() {
		return contractproUnit;
	}

	public void setContractproUnit(String contractproUnit) {
		this.contractproUnit = contractproUnit;
	}

	public String getContractproValue() {
		return contractproValue;
	}

	public void setContractproValue(String contractproValue) {
		this.contractproValue = contractproValue;
	}

	public String getContractproValue1() {
		return contractproValue1;
	}

	/**
	 * contractproValue1 is set separately from contractproValue, and setting one leaves the other
	 * unchanged.
	 */
	public void setContractproValue1(String contractproValue1) {
		this.contractproValue1 = contractproValue1;
	}
}
