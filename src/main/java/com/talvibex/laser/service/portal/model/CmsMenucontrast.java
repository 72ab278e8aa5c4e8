/*
 * Carries two menu codes and two menu types, plus a record code, an id and a tenant code. Values
 * pass in and out unchanged through the getters and setters, and nothing here checks or relates
 * them. Each field is null until set, so callers must handle null for any value they did not
 * assign.
 */
package com.talvibex.laser.service.portal.model;

import java.util.Date;

public class CmsMenucontrast {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String menucontrastCode;
	/**
	 * menuCode, menuType, opMenuCode and opMenuType are four independent fields. Setting one
	 * member of a pair leaves the other as it was, so a caller updating a pair must set both.
	 */
	private String menuCode;
	private String opMenuCode;
	private String menuType;
	private String opMenuType;
	private Integer menucontrastId;
	private String tenantCode;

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

	public String getMenucontrastCode() {
		return menucontrastCode;
	}

	public void setMenucontrastCode(String menucontrastCode) {
		this.menucontrastCode = menucontrastCode;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getOpMenuCode() {
		return opMenuCode;
	}

	public void setOpMenuCode(String opMenuCode) {
		this.opMenuCode = opMenuCode;
	}

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getOpMenuType() {
		return opMenuType;
	}

	public void setOpMenuType(String opMenuType) {
		this.opMenuType = opMenuType;
	}

	public Integer getMenucontrastId() {
		return menucontrastId;
	}

	public void setMenucontrastId(Integer menucontrastId) {
		this.menucontrastId = menucontrastId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
