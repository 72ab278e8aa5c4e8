/*
 * Carries one permission list entry as a Serializable domain bean on top of BaseDomain. It is tied
 * to a permission by permissionCode and appmanageIcode and holds an action, a method, a sort, a
 * type, a jspath and a name, then permissionListId and memo. It is the element type of
 * MpMpermissionDomainBean's mpermisslist, and every field is a private member with a plain getter
 * and setter.
 */
package com.talvibex.laser.service.mpermis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 权限明细（mp_mpermission_list）：the members the permission list rows of the page generator
 * (ControlSql, 410_plugin) set; the mpermis service (384_mpermis) holds the rest.
 */
public class MpMpermissionListDomainBean extends BaseDomain implements Serializable {

	/**
	 * Keeping this value fixed lets entries serialized before a compatible change still
	 * deserialize, including those reached through an owning permission's list.
	 */
	private static final long serialVersionUID = -3157723300465180217L;

	private String appmanageIcode;

	/**
	 * permissionCode ties the entry to a permission by value only; the bean holds no reference
	 * back to any MpMpermissionDomainBean.
	 */
	private String permissionCode;

	private String permissionListAction;

	private String permissionListMethod;

	/**
	 * Both Integer fields can be null; any ordering by permissionListSort happens in callers, not
	 * here.
	 */
	private Integer permissionListSort;

	private Integer permissionListType;

	private String permissionListJspath;

	private String permissionListName;

	private Integer dataState;

	private String tenantCode;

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

	public String getPermissionListAction() {
		return permissionListAction;
	}

	public void setPermissionListAction(String permissionListAction) {
		this.permissionListAction = permissionListAction;
	}

	public String getPermissionListMethod() {
		return permissionListMethod;
	}

	public void setPermissionListMethod(String permissionListMethod) {
		this.permissionListMethod = permissionListMethod;
	}

	public Integer getPermissionListSort() {
		return permissionListSort;
	}

	public void setPermissionListSort(Integer permissionListSort) {
		this.permissionListSort = permissionListSort;
	}

	public Integer getPermissionListType() {
		return permissionListType;
	}

	public void setPermissionListType(Integer permissionListType) {
		this.permissionListType = permissionListType;
	}

	public String getPermissionListJspath() {
		return permissionListJspath;
	}

	public void setPermissionListJspath(String permissionListJspath) {
		this.permissionListJspath = permissionListJspath;
	}

	public String getPermissionListName() {
		return permissionListName;
	}

	public void setPermissionListName(String permissionListName) {
		this.permissionListName = permissionListName;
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

	private Integer permissionListId;

	private String memo;

	/**
	 * permissionListId is an Integer, so it reads null on an entry whose id was never set.
	 */
	public Integer getPermissionListId() {
		return permissionListId;
	}

	public void setPermissionListId(Integer permissionListId) {
		this.permissionListId = permissionListId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
