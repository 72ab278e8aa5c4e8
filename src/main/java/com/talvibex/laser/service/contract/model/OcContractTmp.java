/*
 * Carries five values through getters and setters that assign and return fields directly, with
 * every field null until it is set.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcContractTmp {
	private Integer contractTmpId;

	private Integer contractId;
	private Date gmtCreate;
	private String memberBcode;
	private String tenantCode;

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the passed Date reference rather than a copy, so the caller and this bean share one
	 * mutable object.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns null when no id has been set, and unboxing that result to int throws
	 * NullPointerException.
	 */
	public Integer getContractTmpId() {
		return contractTmpId;
	}

	public void setContractTmpId(Integer contractTmpId) {
		this.contractTmpId = contractTmpId;
	}
}
