/*
 * Mutable bean for one permission or menu entry, tied to an application by a code string and to a
 * parent only through a parent-code string rather than an object reference. Display, ordering and
 * flag settings are nullable Integers, and the action and script path are raw Strings. No tree is
 * built and no value is validated here, so hierarchy and ordering rules belong to whoever reads
 * these objects.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 权限（菜单）
 */
public class AmPermission {

	private Integer permissionId;
	/**
	 * Compared with other entries only by string value when callers look up parents; no uniqueness
	 * is enforced here.
	 */
	private String permissionCode;
	private String appmanageIcode;
	private String permissionName;
	/**
	 * Only a code string; nothing here checks that the parent exists or that following parents
	 * never loops back to this entry.
	 */
	private String permissionParentCode;
	/**
	 * permissionSort and permissionOrder are separate Integers; setting one never changes the
	 * other, and null is allowed for both.
	 */
	private Integer permissionSort;
	private Integer permissionType;
	/**
	 * Nullable Integer with no defined range; unboxing an unset value into an int throws
	 * NullPointerException.
	 */
	private Integer permissionMenuShow;
	/**
	 * Stored as given; no path format is checked.
	 */
	private String permissionJspath;
	private String permissionAction;
	private Integer permissionMenuType;
	private Integer permissionOrder;
	private String permissionRemark;
	/**
	 * Any Integer is accepted, including null and values outside whatever set callers expect.
	 */
	private Integer permissionFeeFlag;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPermissionId() {
		return permissionId;
	}

	public void setPermissionId(Integer permissionId) {
		this.permissionId = permissionId;
	}

	public String getPermissionCode() {
		return permissionCode;
	}

	public void setPermissionCode(String permissionCode) {
		this.permissionCode = permissionCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getPermissionName() {
		return permissionName;
	}

	public void setPermissionName(String permissionName) {
		this.permissionName = permissionName;
	}

	public String getPermissionParentCode() {
		return permissionParentCode;
	}

	public void setPermissionParentCode(String permissionParentCode) {
		this.permissionParentCode = permissionParentCode;
	}

	public Integer getPermissionSort() {
		return permissionSort;
	}

	public void setPermissionSort(Integer permissionSort) {
		this.permissionSort = permissionSort;
	}

	public Integer getPermissionType() {
		return permissionType;
	}

	public void setPermissionType(Integer permissionType) {
		this.permissionType = permissionType;
	}

	public Integer getPermissionMenuShow() {
		return permissionMenuShow;
	}

	public void setPermissionMenuShow(Integer permissionMenuShow) {
		this.permissionMenuShow = permissionMenuShow;
	}

	public String getPermissionJspath() {
		return permissionJspath;
	}

	public void setPermissionJspath(String permissionJspath) {
		this.permissionJspath = permissionJspath;
	}

	public String getPermissionAction() {
		return permissionAction;
	}

	public void setPermissionAction(String permissionAction) {
		this.permissionAction = permissionAction;
	}

	public Integer getPermissionMenuType() {
		return permissionMenuType;
	}

	public void setPermissionMenuType(Integer permissionMenuType) {
		this.permissionMenuType = permissionMenuType;
	}

	public Integer getPermissionOrder() {
		return permissionOrder;
	}

	public void setPermissionOrder(Integer permissionOrder) {
		this.permissionOrder = permissionOrder;
	}

	public String getPermissionRemark() {
		return permissionRemark;
	}

	public void setPermissionRemark(String permissionRemark) {
		this.permissionRemark = permissionRemark;
	}

	public Integer getPermissionFeeFlag() {
		return permissionFeeFlag;
	}

	public void setPermissionFeeFlag(Integer permissionFeeFlag) {
		this.permissionFeeFlag = permissionFeeFlag;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Stores the caller's Date object, so later changes to it alter this entry's creation
		// time.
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
		// No allowed set of states is enforced.
		this.dataState = dataState;
	}
}
