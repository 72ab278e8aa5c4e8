/*
 * Holds one record tying a userinfoCode and userinfoType to a send code, type and data string,
 * plus state, timestamps and tenant fields. Each value is stored and returned unchanged; no field
 * is computed from another and every field starts as null.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUsersend {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String userinfoCode;
	/**
	 * userinfoType is an Integer while usersendType is a String, so they compare differently: the
	 * first by numeric value (or null), the second with equals.
	 */
	private Integer userinfoType;
	private String usersendCode;
	/**
	 * The data is one String stored verbatim; the class does not parse it or limit its length.
	 */
	private String usersendData;
	private Integer usersendId;
	private String usersendType;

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

	/**
	 * Stores the Date reference as given, so later mutation of that Date shows here.
	 */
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

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUsersendCode() {
		return usersendCode;
	}

	public void setUsersendCode(String usersendCode) {
		this.usersendCode = usersendCode;
	}

	public String getUsersendData() {
		return usersendData;
	}

	public void setUsersendData(String usersendData) {
		this.usersendData = usersendData;
	}

	public Integer getUsersendId() {
		return usersendId;
	}

	public void setUsersendId(Integer usersendId) {
		this.usersendId = usersendId;
	}

	public String getUsersendType() {
		return usersendType;
	}

	public void setUsersendType(String usersendType) {
		this.usersendType = usersendType;
	}
}
