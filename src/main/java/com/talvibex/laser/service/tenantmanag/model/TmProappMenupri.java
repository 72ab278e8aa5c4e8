/*
 * Carries one record of fifteen fields as a mutable, serializable bean, each field read and
 * written through a plain getter and setter with no checks or defaults. Several fields, such as
 * menuCode, menuAction, menuJspath, menuTarget, proappMenuCode and proappMenuQparam, share names
 * and types with TmProappMenu. This class holds its own copies, and nothing here keeps them in
 * step with a menu record.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmProappMenupri implements Serializable {

	/**
	 * Fixed serialization version; keep it unchanged unless old serialized instances are meant to
	 * stop deserializing.
	 */
	private static final long serialVersionUID = 498781270685777913L;

	/**
	 * Integer, so null rather than 0 on a new object.
	 */
	private Integer proappMenupriId;
	private String proappMenupriCode;
	private String appmanageIcode;
	/**
	 * Boxed state with no allowed range enforced; null and any int pass the setter.
	 */
	private Integer dataState;
	/**
	 * Not set automatically; null until a caller supplies a Date, and the getter returns that same
	 * object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String menuAction;
	private String menuCode;
	private String menuJspath;
	private String menuTarget;
	private String proappCode;
	private String proappMenuCode;
	/**
	 * Stored as given; no parsing, encoding or checking of this text happens in this class.
	 */
	private String proappMenuQparam;
	private String tenantCode;
	private String memo;

	public Integer getProappMenupriId() {
		return proappMenupriId;
	}

	public void setProappMenupriId(Integer proappMenupriId) {
		this.proappMenupriId = proappMenupriId;
	}

	public String getProappMenupriCode() {
		return proappMenupriCode;
	}

	public void setProappMenupriCode(String proappMenupriCode) {
		this.proappMenupriCode = proappMenupriCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getMenuAction() {
		return menuAction;
	}

	public void setMenuAction(String menuAction) {
		this.menuAction = menuAction;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuJspath() {
		return menuJspath;
	}

	public void setMenuJspath(String menuJspath) {
		this.menuJspath = menuJspath;
	}

	public String getMenuTarget() {
		return menuTarget;
	}

	public void setMenuTarget(String menuTarget) {
		this.menuTarget = menuTarget;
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

	public String getProappMenuQparam() {
		return proappMenuQparam;
	}

	public void setProappMenuQparam(String proappMenuQparam) {
		this.proappMenuQparam = proappMenuQparam;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
