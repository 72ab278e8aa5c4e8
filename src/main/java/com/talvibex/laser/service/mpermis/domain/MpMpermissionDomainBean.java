/*
 * Carries a permission as a Serializable domain bean on top of BaseDomain. It holds code, name,
 * parent code, sort, type, menu-show flag, jspath, action, state and tenant, then permissionId,
 * memo and a list of MpMpermissionListDomainBean entries. Every field is reached only through its
 * own plain getter and setter.
 */
package com.talvibex.laser.service.mpermis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 权限（mp_mpermission）：the members the permission rows of the page generator (ControlSql,
 * 410_plugin) set; the mpermis service (384_mpermis) holds the rest.
 */
public class MpMpermissionDomainBean extends BaseDomain implements Serializable {

	/**
	 * Keeping this value fixed lets serialized forms written before a compatible change, such as a
	 * new field, still deserialize.
	 */
	private static final long serialVersionUID = 4407193018552604912L;

	private String permissionCode;

	private String appmanageIcode;

	private String permissionName;

	/**
	 * permissionParentCode refers to another permission's permissionCode only by value; nothing
	 * here resolves or checks it.
	 */
	private String permissionParentCode;

	/**
	 * The four Integer fields are boxed, so each can be null, and auto-unboxing a null one into an
	 * int throws NullPointerException.
	 */
	private Integer permissionSort;

	private Integer permissionType;

	private Integer permissionMenuShow;

	private String permissionJspath;

	private String permissionAction;

	private Integer dataState;

	private String tenantCode;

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

	// the members the mpermis service (384_mpermis) uses as well

	private Integer permissionId;

	private String memo;

	/**
	 * Null until set. The given list is stored and returned as is, so changes through either
	 * reference show in both, and every element is serialized along with this bean.
	 */
	private java.util.List<MpMpermissionListDomainBean> mpermisslist;

	public Integer getPermissionId() {
		return permissionId;
	}

	public void setPermissionId(Integer permissionId) {
		this.permissionId = permissionId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public java.util.List<MpMpermissionListDomainBean> getMpermisslist() {
		return mpermisslist;
	}

	public void setMpermisslist(java.util.List<MpMpermissionListDomainBean> mpermisslist) {
		this.mpermisslist = mpermisslist;
	}
}
