/*
 * Mutable record of one log entry. Each field is nullable and is exposed through a plain getter
 * and setter pair, with no validation, default or derived value. Every field starts as null, and
 * nothing in the class fills in the id or the timestamps, so whoever builds an instance must set
 * them. Equality is inherited from Object, so two instances holding identical values still compare
 * unequal.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 应用发布日志
 */
public class AmAppupdatelog {

	/**
	 * Boxed Integer, so an unsaved entry can carry null; unboxing it into an int before it is set
	 * throws NullPointerException.
	 */
	private Integer appupdateLogId;
	private String appupdateCode;
	private String appupdateLogType;
	private String appapiCode;
	/**
	 * Held as a String, so no version format or ordering is checked here; comparing two values
	 * compares text, where "10" sorts before "9".
	 */
	private String appapiVersion;
	private String appmanageAppkey;
	/**
	 * Only a code string; nothing in this class checks that it refers to an existing record.
	 */
	private String appmanageIcode;
	private String userCode;
	private String userName;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getAppupdateLogId() {
		return appupdateLogId;
	}

	public void setAppupdateLogId(Integer appupdateLogId) {
		this.appupdateLogId = appupdateLogId;
	}

	public String getAppupdateCode() {
		return appupdateCode;
	}

	public void setAppupdateCode(String appupdateCode) {
		this.appupdateCode = appupdateCode;
	}

	public String getAppupdateLogType() {
		return appupdateLogType;
	}

	public void setAppupdateLogType(String appupdateLogType) {
		this.appupdateLogType = appupdateLogType;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date reference itself, so changing that Date later also changes this
	 * record's gmtCreate, and the getter returns the same shared object.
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

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Any Integer, including null, is accepted; no set of allowed states is enforced.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
