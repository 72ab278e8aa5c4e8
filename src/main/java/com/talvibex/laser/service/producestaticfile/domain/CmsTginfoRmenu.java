/*
 * Plain mutable bean of nine String properties with matching getters and setters. Every field
 * starts null, and setters store values without any check. It does not extend BaseDomain and is
 * not Serializable, so it cannot be passed where either type is required.
 */
package com.talvibex.laser.service.producestaticfile.domain;


public class CmsTginfoRmenu {

	private String tginfoCode;
	private String tenantCode;
	/**
	 * menuCode, menuAction and menuJspath are independent strings. The bean keeps no rule tying an
	 * action or script path to a menu code.
	 */
	private String menuCode;
	private String menuAction;
	private String menuJspath;
	private String tginfoRmenuName;
	private String menuDetailsCode;
	private String menuIndexCode;
	/**
	 * Separate from tginfoCode; setting one of them leaves the other unchanged.
	 */
	private String tginfoRmenuCode;

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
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

	public String getTginfoRmenuName() {
		return tginfoRmenuName;
	}

	public void setTginfoRmenuName(String tginfoRmenuName) {
		this.tginfoRmenuName = tginfoRmenuName;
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

	public String getTginfoRmenuCode() {
		return tginfoRmenuCode;
	}

	public void setTginfoRmenuCode(String tginfoRmenuCode) {
		this.tginfoRmenuCode = tginfoRmenuCode;
	}
}
