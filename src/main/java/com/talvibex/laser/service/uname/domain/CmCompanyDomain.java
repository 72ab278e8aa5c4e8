/*
 * Carries a company's id, code, full and short names, memo, state and tenant code as plain values,
 * each with a get/set pair and no validation.
 */
package com.talvibex.laser.service.uname.domain;

import java.io.Serializable;

/**
 * A company name record as a caller sends it.
 */
public class CmCompanyDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set, and unboxing it to int while null throws a NullPointerException.
	 */
	private Integer companyId;
	private String companyCode;
	private String companyName;
	private String companyShortname;
	private String memo;
	private Integer dataState;
	private String tenantCode;

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Takes any Integer, including null, with no range check.
	 */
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
