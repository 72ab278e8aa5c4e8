/*
 * Holds one permission-detail row as a mutable bean of twenty private fields, each with a plain
 * getter and setter and no validation, defaults or derived values. Its property names and types
 * match UpPermissionListDomainBean one for one. However, this class neither extends BaseDomain nor
 * implements Serializable, so standard Java serialization rejects it with
 * NotSerializableException, while the domain bean can be written.
 */
package com.talvibex.laser.service.permis.model;

import java.util.Date;

/**
 * 权限明细（up_permission_list）
 */
public class UpPermissionList {

	private Integer permissionListId;
	private String permissionListCode;
	private String memo;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * permissionCode is a plain String shared by name with UpPermission, and the class does not
	 * check that a matching permission exists.
	 */
	private String permissionCode;
	private String permissionListAction;
	/**
	 * permissionListMethod and permissionListAction are separate Strings, with no case or format
	 * normalisation here.
	 */
	private String permissionListMethod;
	private String permissionListName;
	/**
	 * permissionListSort and permissionListType are Integers that are null until set, so compare
	 * them with equals or check for null before unboxing.
	 */
	private Integer permissionListSort;
	private Integer permissionListType;
	private String appmanageIcode;
	private String permissionListJspath;
	/**
	 * permissionListCache is a String, not a boolean or number, and nothing here interprets its
	 * value.
	 */
	private String permissionListCache;
	private String permissionLogNno;
	private String permissionLogSno;
	/**
	 * Log start and end are kept as Strings, so any format rule and any start-before-end rule are
	 * up to the caller.
	 */
	private String permissionLogStart;
	private String permissionLogEnd;

	public Integer getPermissionListId() {
		return permissionListId;
	}

	public void setPermissionListId(Integer permissionListId) {
		this.permissionListId = permissionListId;
	}

	public String getPermissionListCode() {
		return permissionListCode;
	}

	public void setPermissionListCode(String permissionListCode) {
		this.permissionListCode = permissionListCode;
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
	 * Stores the given Date itself, and the getter returns that same object, so edits through
	 * either reference change this record.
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

	public String getPermissionListName() {
		return permissionListName;
	}

	public void setPermissionListName(String permissionListName) {
		this.permissionListName = permissionListName;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getPermissionListJspath() {
		return permissionListJspath;
	}

	public void setPermissionListJspath(String permissionListJspath) {
		this.permissionListJspath = permissionListJspath;
	}

	public String getPermissionListCache() {
		return permissionListCache;
	}

	public void setPermissionListCache(String permissionListCache) {
		this.permissionListCache = permissionListCache;
	}

	public String getPermissionLogNno() {
		return permissionLogNno;
	}

	/**
	 * Log numbers are stored as given, with no trimming or format check.
	 */
	public void setPermissionLogNno(String permissionLogNno) {
		this.permissionLogNno = permissionLogNno;
	}

	public String getPermissionLogSno() {
		return permissionLogSno;
	}

	public void setPermissionLogSno(String permissionLogSno) {
		this.permissionLogSno = permissionLogSno;
	}

	public String getPermissionLogStart() {
		return permissionLogStart;
	}

	public void setPermissionLogStart(String permissionLogStart) {
		this.permissionLogStart = permissionLogStart;
	}

	public String getPermissionLogEnd() {
		return permissionLogEnd;
	}

	public void setPermissionLogEnd(String permissionLogEnd) {
		this.permissionLogEnd = permissionLogEnd;
	}
}
