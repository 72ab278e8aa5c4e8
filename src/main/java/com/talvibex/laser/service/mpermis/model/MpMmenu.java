/*
 * Holds a menu row as a plain bean. The layout fields come first, then menuId, memo and the two
 * gmt timestamps, then six more String fields for type, select class, target, index code, details
 * code and remark. Unlike MpMmenuDomainBean, it has no children list and neither extends
 * BaseDomain nor implements Serializable, so moving data between the two means copying the shared
 * properties one by one.
 */
package com.talvibex.laser.service.mpermis.model;

/**
 * 菜单（mp_mmenu）：the members the menu rows of the page generator (ControlSql, 410_plugin) set;
 * the mpermis service (384_mpermis) holds the rest.
 */
public class MpMmenu {

	private String menuCode;

	private String appmanageIcode;

	private String menuAction;

	private String menuJspath;

	/**
	 * menuShow and menuOrder are boxed Integers: null is kept apart from 0, and unboxing a null
	 * one throws NullPointerException.
	 */
	private Integer menuShow;

	private String menuName;

	private String permissionCode;

	/**
	 * menuParentCode names a parent by its menuCode value only; no parent or child references are
	 * held.
	 */
	private String menuParentCode;

	private String menuDefaultClass;

	private Integer menuOrder;

	private Integer dataState;

	private String tenantCode;

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMenuAction() {
		return menuAction;
	}

	public void setMenuAction(String menuAction) {
		this.menuAction = menuAction;
	}

	public String getMenuJspath() {
		return menuJspath;
	}

	public void setMenuJspath(String menuJspath) {
		this.menuJspath = menuJspath;
	}

	public Integer getMenuShow() {
		return menuShow;
	}

	public void setMenuShow(Integer menuShow) {
		this.menuShow = menuShow;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getPermissionCode() {
		return permissionCode;
	}

	public void setPermissionCode(String permissionCode) {
		this.permissionCode = permissionCode;
	}

	public String getMenuParentCode() {
		return menuParentCode;
	}

	public void setMenuParentCode(String menuParentCode) {
		this.menuParentCode = menuParentCode;
	}

	public String getMenuDefaultClass() {
		return menuDefaultClass;
	}

	public void setMenuDefaultClass(String menuDefaultClass) {
		this.menuDefaultClass = menuDefaultClass;
	}

	public Integer getMenuOrder() {
		return menuOrder;
	}

	public void setMenuOrder(Integer menuOrder) {
		this.menuOrder = menuOrder;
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

	private Integer menuId;

	private String memo;

	/**
	 * Written as fully qualified java.util.Date because this file has no imports. The setters keep
	 * the given Date reference, so later changes to that object show through the getters.
	 */
	private java.util.Date gmtCreate;

	private java.util.Date gmtModified;

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public java.util.Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(java.util.Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public java.util.Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(java.util.Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * These six Strings exist only on this class and have no matching field in MpMmenuDomainBean,
	 * so they do not carry over when only the shared properties are copied.
	 */
	private String menuType;

	private String menuSelectClass;

	private String menuTarget;

	private String menuIndexCode;

	private String menuDetailsCode;

	private String menuRemark;

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getMenuSelectClass() {
		return menuSelectClass;
	}

	public void setMenuSelectClass(String menuSelectClass) {
		this.menuSelectClass = menuSelectClass;
	}

	public String getMenuTarget() {
		return menuTarget;
	}

	public void setMenuTarget(String menuTarget) {
		this.menuTarget = menuTarget;
	}

	public String getMenuIndexCode() {
		return menuIndexCode;
	}

	public void setMenuIndexCode(String menuIndexCode) {
		this.menuIndexCode = menuIndexCode;
	}

	public String getMenuDetailsCode() {
		return menuDetailsCode;
	}

	public void setMenuDetailsCode(String menuDetailsCode) {
		this.menuDetailsCode = menuDetailsCode;
	}

	public String getMenuRemark() {
		return menuRemark;
	}

	public void setMenuRemark(String menuRemark) {
		this.menuRemark = menuRemark;
	}
}
