/*
 * Holds one record pairing a userinfoCode with an API code string and a send type, plus its own
 * code, id and the shared state, timestamp and tenant fields. The field names usersendApiApicode
 * and usersendType also appear in UmUsersendApi and UmUsersend, but no code in these classes
 * connects the objects; matching values must be copied by whoever builds them.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUsersendList {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String userinfoCode;
	/**
	 * Stored as a plain String; nothing checks it against any UmUsersendApi record.
	 */
	private String usersendApiApicode;
	private String usersendListCode;
	private Integer usersendListId;
	/**
	 * A String type, so any text or null is accepted and equality must use equals rather than ==.
	 */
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
	 * Keeps the caller's Date reference rather than a copy.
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

	public String getUsersendApiApicode() {
		return usersendApiApicode;
	}

	public void setUsersendApiApicode(String usersendApiApicode) {
		this.usersendApiApicode = usersendApiApicode;
	}

	public String getUsersendListCode() {
		return usersendListCode;
	}

	public void setUsersendListCode(String usersendListCode) {
		this.usersendListCode = usersendListCode;
	}

	public Integer getUsersendListId() {
		return usersendListId;
	}

	public void setUsersendListId(Integer usersendListId) {
		this.usersendListId = usersendListId;
	}

	public String getUsersendType() {
		return usersendType;
	}

	public void setUsersendType(String usersendType) {
		this.usersendType = usersendType;
	}
}
