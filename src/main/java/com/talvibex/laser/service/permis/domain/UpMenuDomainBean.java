/*
 * Menu bean that can form a tree. children holds nested UpMenuDomainBean instances, each of which
 * may carry its own children, alongside flat properties for the menu itself and a parallel set
 * prefixed proapp. Every property is a reference type, so each is null until set, and the
 * accessors neither copy nor validate anything.
 */
package com.talvibex.laser.service.permis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 菜单（传入参数，up_menu）
 */
public class UpMenuDomainBean extends BaseDomain implements Serializable {

	/**
	 * Serializing a bean also writes its children list and every nested menu below it; changing
	 * this value breaks reading back forms written earlier.
	 */
	private static final long serialVersionUID = 755288521287344747L;

	private Integer menuId;
	private String menuCode;
	private String memo;
	/**
	 * A null state unboxes with NullPointerException in comparisons against an int.
	 */
	private Integer dataState;
	/**
	 * The timestamps share one mutable Date instance with whoever set or read them.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * Null until set, so iterating getChildren() on a bean that was never given children throws
	 * NullPointerException. setChildren keeps the caller's list object itself, so later additions
	 * to that list show through this bean.
	 */
	private List<UpMenuDomainBean> children;
	private String menuAction;
	private String permissionCode;
	private String appmanageIcode;
	private String menuDetailsCode;
	private String menuIndexCode;
	private String menuJspath;
	private String menuName;
	/**
	 * A String kept apart from children; nothing in this class keeps the parent code and the
	 * children list consistent with each other.
	 */
	private String menuParentCode;
	/**
	 * An Integer, so an unset value is null, and unboxing it, for example in getMenuShow() == 1,
	 * throws NullPointerException.
	 */
	private Integer menuShow;
	private String menuType;
	/**
	 * The proapp-prefixed fields from here down to proappMenuRemark are stored independently of
	 * the menu fields with similar names; no accessor copies one set into the other.
	 */
	private String proappCode;
	private String proappMenuCode;
	private Integer proappMenuOrder;
	private String proappMenuPcode;
	private String proappMenuRemark;
	/**
	 * Like proappMenuOrder, this is an Integer that may be null, so sorting menus on it in natural
	 * order throws NullPointerException at the first unset value unless nulls are handled, for
	 * example with Comparator.nullsLast.
	 */
	private Integer menuOrder;
	private String menuDefaultClass;
	private String menuSelectClass;
	private String menuTarget;
	private String menuRemark;

	public Integer getMenuId() {
		return menuId;
	}

	public void setMenuId(Integer menuId) {
		this.menuId = menuId;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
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

	public List<UpMenuDomainBean> getChildren() {
		return children;
	}

	public void setChildren(List<UpMenuDomainBean> children) {
		this.children = children;
	}

	public String getMenuAction() {
		return menuAction;
	}

	public void setMenuAction(String menuAction) {
		this.menuAction = menuAction;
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

	public String getMenuDetailsCode() {
		return menuDetailsCode;
	}

	public void setMenuDetailsCode(String menuDetailsCode) {
		this.menuDetailsCode = menuDetailsCode;
	}

	public String getMenuIndexCode() {
		return menuIndexCode;
	}

	public void setMenuIndexCode(String menuIndexCode) {
		this.menuIndexCode = menuIndexCode;
	}

	public String getMenuJspath() {
		return menuJspath;
	}

	public void setMenuJspath(String menuJspath) {
		this.menuJspath = menuJspath;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getMenuParentCode() {
		return menuParentCode;
	}

	public void setMenuParentCode(String menuParentCode) {
		this.menuParentCode = menuParentCode;
	}

	public Integer getMenuShow() {
		return menuShow;
	}

	public void setMenuShow(Integer menuShow) {
		this.menuShow = menuShow;
	}

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappMenuCode() {
		return proappMenuCode;
	}

	public void setProappMenuCode(String proappMenuCode) {
		this.proappMenuCode = proappMenuCode;
	}

	public Integer getProappMenuOrder() {
		return proappMenuOrder;
	}

	public void setProappMenuOrder(Integer proappMenuOrder) {
		this.proappMenuOrder = proappMenuOrder;
	}

	public String getProappMenuPcode() {
		return proappMenuPcode;
	}

	public void setProappMenuPcode(String proappMenuPcode) {
		this.proappMenuPcode = proappMenuPcode;
	}

	public String getProappMenuRemark() {
		return proappMenuRemark;
	}

	public void setProappMenuRemark(String proappMenuRemark) {
		this.proappMenuRemark = proappMenuRemark;
	}

	public Integer getMenuOrder() {
		return menuOrder;
	}

	public void setMenuOrder(Integer menuOrder) {
		this.menuOrder = menuOrder;
	}

	public String getMenuDefaultClass() {
		return menuDefaultClass;
	}

	public void setMenuDefaultClass(String menuDefaultClass) {
		this.menuDefaultClass = menuDefaultClass;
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

	public String getMenuRemark() {
		return menuRemark;
	}

	public void setMenuRemark(String menuRemark) {
		this.menuRemark = menuRemark;
	}
}
