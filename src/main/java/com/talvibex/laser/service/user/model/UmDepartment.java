/*
 * Mutable model of a department record: a string departmentCode with a boxed departmentId, a data
 * state, tenant and appmanageIcode strings, a memo and created and modified dates. Every getter
 * and setter passes its value straight through, so nulls and padded strings are kept, and the
 * class does not implement Serializable.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmDepartment {
	private String appmanageIcode;
	private Integer dataState;
	private String departmentCode;
	/**
	 * Boxed, so an unset id is null rather than 0; unboxing it without a check throws
	 * NullPointerException.
	 */
	private Integer departmentId;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public Integer getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(Integer departmentId) {
		this.departmentId = departmentId;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Holds the given Date by reference; edits the caller makes to it later also change this
	 * field.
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
