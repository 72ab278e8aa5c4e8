/*
 * Carries a menu as a Serializable domain bean on top of BaseDomain. Besides its own fields, it
 * holds a children list of the same type, so menus can be nested into a tree of any depth. The
 * fields are plain getter and setter pairs. Nothing here builds the tree, checks that
 * menuParentCode matches a parent's menuCode, or sorts by menuOrder.
 */
package com.talvibex.laser.service.mpermis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 菜单（传入参数，mp_mmenu）
 */
public class MpMmenuDomainBean extends BaseDomain implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized forms readable across compatible changes such as
	 * adding a field. Changing the value makes earlier serialized forms fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 918159108785881027L;

	private Integer menuId;
	private String menuCode;
	private String appmanageIcode;
	private String menuAction;
	private String menuJspath;
	/**
	 * menuShow and menuOrder are boxed Integers, so null stays distinct from 0 when a caller
	 * leaves them unset.
	 */
	private Integer menuShow;
	private String menuName;
	private String permissionCode;
	/**
	 * menuParentCode links to another menu's menuCode only by value; the bean holds no reference
	 * to its parent.
	 */
	private String menuParentCode;
	private String menuDefaultClass;
	private Integer menuOrder;
	private String memo;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * Null until setChildren is called. The list is stored and returned as the same reference, so
	 * adding to the returned list changes this bean, and serializing a menu also serializes every
	 * child reached through it.
	 */
	private List<MpMmenuDomainBean> children;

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

	public List<MpMmenuDomainBean> getChildren() {
		return children;
	}

	public void setChildren(List<MpMmenuDomainBean> children) {
		this.children = children;
	}
}
