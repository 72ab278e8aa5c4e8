/*
 * Holds one record with its own code and id, a Date, a type String and the shared state, timestamp
 * and tenant fields, exposed only through getters and setters. Fields start null and are never
 * filled or checked by the class.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUserinfoblak {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memberScode and userinfoCode are separate Strings; the class does not check either against
	 * other records.
	 */
	private String memberScode;
	private String memo;
	private String tenantCode;
	private String userinfoCode;
	private String userinfoblakCode;
	/**
	 * A Date held by reference: the setter keeps the caller's object, so changing that Date
	 * afterwards also changes the value returned here; null is accepted.
	 */
	private Date userinfoblakEdate;
	private Integer userinfoblakId;
	/**
	 * Unlike dataState, the type is a String, so comparisons against it must use equals rather
	 * than ==, and any text is accepted.
	 */
	private String userinfoblakType;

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

	public String getMemberScode() {
		return memberScode;
	}

	public void setMemberScode(String memberScode) {
		this.memberScode = memberScode;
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

	public String getUserinfoblakCode() {
		return userinfoblakCode;
	}

	public void setUserinfoblakCode(String userinfoblakCode) {
		this.userinfoblakCode = userinfoblakCode;
	}

	public Date getUserinfoblakEdate() {
		return userinfoblakEdate;
	}

	public void setUserinfoblakEdate(Date userinfoblakEdate) {
		this.userinfoblakEdate = userinfoblakEdate;
	}

	public Integer getUserinfoblakId() {
		return userinfoblakId;
	}

	public void setUserinfoblakId(Integer userinfoblakId) {
		this.userinfoblakId = userinfoblakId;
	}

	public String getUserinfoblakType() {
		return userinfoblakType;
	}

	public void setUserinfoblakType(String userinfoblakType) {
		this.userinfoblakType = userinfoblakType;
	}
}
