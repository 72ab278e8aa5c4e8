/*
 * Holds one menu entry as a mutable, serializable bean of twenty-six fields, each behind a plain
 * getter and setter with no validation. proappMenuCode and proappMenuPcode are both plain strings.
 * Any tree built from parent links is therefore assembled by callers, and this class neither
 * resolves nor checks the parent. Every field is an object type that starts as null, except
 * isColumn, which is a primitive int.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmProappMenu implements Serializable {

	/**
	 * Fixed serialization version; changing it stops instances serialized under the old value from
	 * deserializing.
	 */
	private static final long serialVersionUID = 326791649925540858L;

	private Integer proappMenuId;
	private String proappMenuCode;
	/**
	 * Parent code kept as a bare string; setting it does not touch the parent's record, and null
	 * is accepted.
	 */
	private String proappMenuPcode;
	private String tenantCode;
	private String proappCode;
	private String menuOpcode;
	private String menuCode;
	private String proappMenuName;
	/**
	 * Integer menu order; null is allowed, so a sort that unboxes it must handle null first.
	 */
	private Integer proappMenuOrder;
	private String proappMenuIcon;
	private String proappMenuFont;
	private String proappMenuConfig;
	private String proappMenuQparam;
	private String proappMenuRemark;
	private String menuDetailsCode;
	private String menuSelectClass;
	private String menuTarget;
	private String menuDefaultClass;
	private String menuIndexCode;
	/**
	 * menuJspath and menuAction are also fields of TmProappMenupri with the same names and types;
	 * copying values between the two classes is left to callers.
	 */
	private String menuJspath;
	private String menuAction;
	private Integer dataState;
	/**
	 * Primitive int, unlike the boxed dataState, so a new object reads 0 here and an unset value
	 * cannot be told apart from 0.
	 */
	private int isColumn;
	/**
	 * Not stamped here; holds whatever Date the setter was given, and the getter returns that same
	 * object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getProappMenuId() {
		return proappMenuId;
	}

	public void setProappMenuId(Integer proappMenuId) {
		this.proappMenuId = proappMenuId;
	}

	public String getProappMenuCode() {
		return proappMenuCode;
	}

	public void setProappMenuCode(String proappMenuCode) {
		this.proappMenuCode = proappMenuCode;
	}

	public String getProappMenuPcode() {
		return proappMenuPcode;
	}

	public void setProappMenuPcode(String proappMenuPcode) {
		this.proappMenuPcode = proappMenuPcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getMenuOpcode() {
		return menuOpcode;
	}

	public void setMenuOpcode(String menuOpcode) {
		this.menuOpcode = menuOpcode;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getProappMenuName() {
		return proappMenuName;
	}

	public void setProappMenuName(String proappMenuName) {
		this.proappMenuName = proappMenuName;
	}

	public Integer getProappMenuOrder() {
		return proappMenuOrder;
	}

	public void setProappMenuOrder(Integer proappMenuOrder) {
		this.proappMenuOrder = proappMenuOrder;
	}

	public String getProappMenuIcon() {
		return proappMenuIcon;
	}

	public void setProappMenuIcon(String proappMenuIcon) {
		this.proappMenuIcon = proappMenuIcon;
	}

	public String getProappMenuFont() {
		return proappMenuFont;
	}

	public void setProappMenuFont(String proappMenuFont) {
		this.proappMenuFont = proappMenuFont;
	}

	public String getProappMenuConfig() {
		return proappMenuConfig;
	}

	public void setProappMenuConfig(String proappMenuConfig) {
		this.proappMenuConfig = proappMenuConfig;
	}

	public String getProappMenuQparam() {
		return proappMenuQparam;
	}

	public void setProappMenuQparam(String proappMenuQparam) {
		this.proappMenuQparam = proappMenuQparam;
	}

	public String getProappMenuRemark() {
		return proappMenuRemark;
	}

	public void setProappMenuRemark(String proappMenuRemark) {
		this.proappMenuRemark = proappMenuRemark;
	}

	public String getMenuDetailsCode() {
		return menuDetailsCode;
	}

	public void setMenuDetailsCode(String menuDetailsCode) {
		this.menuDetailsCode = menuDetailsCode;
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

	public String getMenuDefaultClass() {
		return menuDefaultClass;
	}

	public void setMenuDefaultClass(String menuDefaultClass) {
		this.menuDefaultClass = menuDefaultClass;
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

	public String getMenuAction() {
		return menuAction;
	}

	public void setMenuAction(String menuAction) {
		this.menuAction = menuAction;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Named getIsColumn rather than isColumn, so JavaBeans introspection derives a property called
	 * isColumn from it.
	 */
	public int getIsColumn() {
		return isColumn;
	}

	/**
	 * Any int is stored unchanged, negative values included; no range is enforced.
	 */
	public void setIsColumn(int isColumn) {
		this.isColumn = isColumn;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
