/*
 * Holds eight fields: a roleId and roleCode plus the tenant, appmanageIcode, state, timestamp and
 * memo fields. It has no name or permission fields of its own, and its only methods are getters
 * and setters, each storing or returning one value unchanged.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmRole {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String roleCode;
	/**
	 * Boxed Integer, so it is null until set, and unboxing it before then throws
	 * NullPointerException.
	 */
	private Integer roleId;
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

	public String getRoleCode() {
		return roleCode;
	}

	/**
	 * No format or uniqueness rule is applied.
	 */
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
