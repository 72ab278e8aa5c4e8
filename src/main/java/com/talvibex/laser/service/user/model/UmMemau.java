/*
 * Holds twelve fields for a memau record: its id, code, name and type, a memberSname and a
 * userCode, plus the tenant, state, timestamp and memo fields. Every accessor reads or writes
 * exactly one field, and no constructor is declared. equals and hashCode come from Object, so
 * collections compare instances by identity.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmMemau {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memauCode;
	private Integer memauId;
	private String memauName;
	/**
	 * Typed as String, so any text is accepted; this class defines no fixed set of values for it.
	 */
	private String memauType;
	private String memberSname;
	private String memo;
	private String tenantCode;
	private String userCode;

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
	 * The Date is stored by reference; mutating it afterwards changes the value this object
	 * reports.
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

	public String getMemauCode() {
		return memauCode;
	}

	public void setMemauCode(String memauCode) {
		this.memauCode = memauCode;
	}

	public Integer getMemauId() {
		return memauId;
	}

	public void setMemauId(Integer memauId) {
		this.memauId = memauId;
	}

	public String getMemauName() {
		return memauName;
	}

	public void setMemauName(String memauName) {
		this.memauName = memauName;
	}

	public String getMemauType() {
		return memauType;
	}

	public void setMemauType(String memauType) {
		this.memauType = memauType;
	}

	public String getMemberSname() {
		return memberSname;
	}

	public void setMemberSname(String memberSname) {
		this.memberSname = memberSname;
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
