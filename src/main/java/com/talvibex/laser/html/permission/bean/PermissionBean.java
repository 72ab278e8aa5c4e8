/*
 * Holds one permission record as a plain serializable bean, with no behaviour beyond getters and
 * setters. PermissionCon binds request parameters into it and sends it as JSON under
 * "upPermissionDomainBean" when adding or updating a permission. The numeric fields are boxed
 * Integer, so each can be null when no value is bound. The nested permisslist carries child
 * PermissionListBean entries alongside the parent's own fields.
 */
package com.talvibex.laser.html.permission.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;
import java.util.List;

public class PermissionBean extends HtmlInBean implements Serializable  {
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -4028803933549501658L;
	/**
	 * Boxed rather than int, so an unbound id stays null instead of defaulting to 0.
	 */
	private Integer permissionId;
	private String permissionCode;
	private String appmanageIcode;
	private String permissionName;
	/**
	 * Holds a code, not an id, pointing at a parent permission; nothing here checks that it
	 * matches any existing permissionCode.
	 */
	private String permissionParentCode;
	private Integer permissionSort;
	private Integer permissionType;
	private Integer permissionMenuShow;
	private String permissionJspath;
	private String permissionAction;
	private Integer permissionMenuType;
	private Integer permissionOrder;
	private String permissionRemark;
	private Integer permissionFeeFlag;
	/**
	 * Child entries of another bean type; this stays null until set, because the field is not
	 * initialized to an empty list.
	 */
	private List<PermissionListBean> permisslist;
	private String tenantCode;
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
	/**
	 * Returns the stored list itself, so a caller that adds to it changes this bean's contents.
	 */
	public List<PermissionListBean> getPermisslist() {
		return permisslist;
	}
	/**
	 * Stores the caller's list reference without copying it; later changes to that list show
	 * through getPermisslist.
	 */
	public void setPermisslist(List<PermissionListBean> permisslist) {
		this.permisslist = permisslist;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
