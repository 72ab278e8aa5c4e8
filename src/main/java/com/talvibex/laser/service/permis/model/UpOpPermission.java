/*
 * Holds one permission-assignment row as a mutable bean of fifteen private fields, each with a
 * plain getter and setter and no validation. On top of the common id, code, memo, state, timestamp
 * and tenant fields, it carries a menu code, an appmanageIcode, a permission code and parent code,
 * an attach string, and three Integer values for state, app and type.
 */
package com.talvibex.laser.service.permis.model;

import java.util.Date;

/**
 * 权限分配（up_op_permission）
 */
public class UpOpPermission {

	private Integer opPermissionId;
	private String opPermissionCode;
	private String memo;
	private Integer dataState;
	/**
	 * Timestamps are held as the caller's own Date objects.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String menuCode;
	/**
	 * opPermissionState, opPermissionApp and opPermissionType are Integers, so each is null until
	 * set, and unboxing any of them while null throws NullPointerException.
	 */
	private Integer opPermissionState;
	private String permissionAttach;
	private Integer opPermissionApp;
	private Integer opPermissionType;
	private String appmanageIcode;
	/**
	 * permissionCode and permissionParentCode are set independently, and no relation between them
	 * or to any stored permission is enforced here.
	 */
	private String permissionCode;
	private String permissionParentCode;

	public Integer getOpPermissionId() {
		return opPermissionId;
	}

	public void setOpPermissionId(Integer opPermissionId) {
		this.opPermissionId = opPermissionId;
	}

	public String getOpPermissionCode() {
		return opPermissionCode;
	}

	public void setOpPermissionCode(String opPermissionCode) {
		this.opPermissionCode = opPermissionCode;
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the given Date itself, so a later setTime on that object also changes gmtCreate here.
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public Integer getOpPermissionState() {
		return opPermissionState;
	}

	public void setOpPermissionState(Integer opPermissionState) {
		this.opPermissionState = opPermissionState;
	}

	public String getPermissionAttach() {
		return permissionAttach;
	}

	public void setPermissionAttach(String permissionAttach) {
		this.permissionAttach = permissionAttach;
	}

	public Integer getOpPermissionApp() {
		return opPermissionApp;
	}

	public void setOpPermissionApp(Integer opPermissionApp) {
		this.opPermissionApp = opPermissionApp;
	}

	public Integer getOpPermissionType() {
		return opPermissionType;
	}

	public void setOpPermissionType(Integer opPermissionType) {
		this.opPermissionType = opPermissionType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getPermissionCode() {
		return permissionCode;
	}

	public void setPermissionCode(String permissionCode) {
		this.permissionCode = permissionCode;
	}

	public String getPermissionParentCode() {
		return permissionParentCode;
	}

	public void setPermissionParentCode(String permissionParentCode) {
		this.permissionParentCode = permissionParentCode;
	}
}
