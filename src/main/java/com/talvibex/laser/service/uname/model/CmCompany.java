/*
 * Holds one company record as plain mutable properties. Each getter and setter stores or returns
 * its value as given, with no checks and no defaults. The class is Serializable, so a record can
 * be passed whole between processes.
 */
package com.talvibex.laser.service.uname.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A company name record (row of cm_company).
 */
public class CmCompany implements Serializable {

	/**
	 * Fixed at 1. Java serialization rejects a stream whose class carries a different value, so
	 * change it only to refuse older serialized records.
	 */
	private static final long serialVersionUID = 1L;

	private Integer companyId;
	private String companyCode;
	private String companyName;
	private String companyShortname;
	private Date gmtCreate;
	private Date gmtModified;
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

	/**
	 * Returns the held Date itself rather than a copy, so a caller that changes it changes this
	 * record. getGmtModified behaves the same way.
	 */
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
