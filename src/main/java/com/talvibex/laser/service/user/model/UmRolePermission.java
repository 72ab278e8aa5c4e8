/*
 * Carries a permissionId and permissionCode beside its own rolePermissionId and
 * rolePermissionCode, plus the tenant, appmanageIcode, state, timestamp and memo fields. Unlike
 * UmRelation, it holds no roleCode field. Accessors move one value each, and nothing checks that
 * the id and code refer to the same permission.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmRolePermission {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String permissionCode;
	/**
	 * Set separately from permissionCode; updating one leaves the other as it was.
	 */
	private Integer permissionId;
	private String rolePermissionCode;
	/**
	 * This record's own id, distinct from permissionId; both are boxed Integers that start null.
	 */
	private Integer rolePermissionId;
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

	public String getPermissionCode() {
		return permissionCode;
	}

	public void setPermissionCode(String permissionCode) {
		this.permissionCode = permissionCode;
	}

	public Integer getPermissionId() {
		return permissionId;
	}

	public void setPermissionId(Integer permissionId) {
		this.permissionId = permissionId;
	}

	public String getRolePermissionCode() {
		return rolePermissionCode;
	}

	public void setRolePermissionCode(String rolePermissionCode) {
		this.rolePermissionCode = rolePermissionCode;
	}

	public Integer getRolePermissionId() {
		return rolePermissionId;
	}

	public void setRolePermissionId(Integer rolePermissionId) {
		this.rolePermissionId = rolePermissionId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
