/*
 * Holds one record with an error time, timestamps, state and tenant fields as mutable properties,
 * read and written only through getters and setters with no checks.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUserlogininfo {
	private String appmanageIcode;
	private Integer dataState;
	/**
	 * errorTime is a separate Date from gmtCreate and gmtModified; none is set automatically, and
	 * each setter keeps the caller's Date reference rather than a copy.
	 */
	private Date errorTime;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	/**
	 * The String code and the Integer id are stored independently.
	 */
	private String userlogininfoCode;
	private Integer userlogininfoId;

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

	public Date getErrorTime() {
		return errorTime;
	}

	public void setErrorTime(Date errorTime) {
		this.errorTime = errorTime;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserlogininfoCode() {
		return userlogininfoCode;
	}

	public void setUserlogininfoCode(String userlogininfoCode) {
		this.userlogininfoCode = userlogininfoCode;
	}

	/**
	 * The Integer id may be null before setUserlogininfoId runs; unboxing it to int then throws
	 * NullPointerException.
	 */
	public Integer getUserlogininfoId() {
		return userlogininfoId;
	}

	public void setUserlogininfoId(Integer userlogininfoId) {
		this.userlogininfoId = userlogininfoId;
	}
}
