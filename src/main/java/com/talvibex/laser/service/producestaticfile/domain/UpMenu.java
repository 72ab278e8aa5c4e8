/*
 * Plain mutable holder of twelve fields with getters and setters. It extends nothing and is not
 * Serializable. It shares ten property names with TmProappMenu but adds menuType and uses menuName
 * where that class has proappMenuName.
 */
package com.talvibex.laser.service.producestaticfile.domain;


public class UpMenu {

	/**
	 * All String fields default to null. No setter validates, trims or rejects empty input.
	 */
	private String proappCode;
	private String menuDetailsCode;
	private String menuIndexCode;
	private String menuCode;
	/**
	 * menuType is the only non-String field. As a boxed Integer it is null until set, so unboxing
	 * it unchecked throws NullPointerException.
	 */
	private Integer menuType;
	private String menuAction;
	private String menuJspath;
	private String tenantCode;
	/**
	 * No field of this name exists in TmProappMenu, which uses proappMenuName instead.
	 * Property-name copying between the two classes leaves this null.
	 */
	private String menuName;
	private String menuTarget;
	/**
	 * menuDefaultClass and menuSelectClass are independent. Nothing here picks one based on any
	 * other field.
	 */
	private String menuDefaultClass;
	private String menuSelectClass;

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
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

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public Integer getMenuType() {
		return menuType;
	}

	public void setMenuType(Integer menuType) {
		this.menuType = menuType;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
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

	public String getMenuSelectClass() {
		return menuSelectClass;
	}

	public void setMenuSelectClass(String menuSelectClass) {
		this.menuSelectClass = menuSelectClass;
	}
}
