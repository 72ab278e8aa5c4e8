/*
 * Holds one permission row as a plain bean with eighteen private fields, each reached only through
 * its own getter and setter. Besides the members MpMpermissionDomainBean also has, it keeps
 * gmtCreate, gmtModified, permissionMenuType, permissionOrder and permissionRemark. It has no list
 * of permission list entries, and it neither extends BaseDomain nor implements Serializable.
 */
package com.talvibex.laser.service.mpermis.model;

import java.util.Date;

/**
 * 权限（mp_mpermission）
 */
public class MpMpermission {

	private Integer permissionId;
	private String permissionCode;
	private String memo;
	private Integer dataState;
	/**
	 * Setters store the Date reference as given, so the caller and this bean share the same
	 * object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String appmanageIcode;
	private String permissionName;
	/**
	 * permissionSort and permissionOrder are two separate Integer fields; setting one does not
	 * touch the other, so code ordering permissions has to choose which one it reads.
	 */
	private Integer permissionSort;
	private Integer permissionType;
	/**
	 * permissionParentCode points at a parent only through its permissionCode value; no object
	 * link is held.
	 */
	private String permissionParentCode;
	private Integer permissionMenuShow;
	private String permissionJspath;
	private String permissionAction;
	/**
	 * permissionMenuType is a String beside the Integer permissionMenuShow; the two are set
	 * independently of each other.
	 */
	private String permissionMenuType;
	private Integer permissionOrder;
	private String permissionRemark;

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

	public String getPermissionParentCode() {
		return permissionParentCode;
	}

	public void setPermissionParentCode(String permissionParentCode) {
		this.permissionParentCode = permissionParentCode;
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

	public String getPermissionMenuType() {
		return permissionMenuType;
	}

	public void setPermissionMenuType(String permissionMenuType) {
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
}
