/*
 * Holds one record of three String values named Op, Term and Type alongside a code, an id and the
 * shared state, timestamp and tenant fields. Values pass in and out unchanged; the class neither
 * validates them nor acts on them.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUsersendApiconf {
	private String appmanageIcode;
	/**
	 * Integer state accepts null or any value; no range is enforced.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String usersendApiconfCode;
	/**
	 * The Integer id and the String code are independent fields; nothing keeps them consistent.
	 */
	private Integer usersendApiconfId;
	/**
	 * Op, Term and Type are free-form Strings: any text or null is stored, and the class itself
	 * never matches them against anything.
	 */
	private String usersendApiconfOp;
	private String usersendApiconfTerm;
	private String usersendApiconfType;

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
	 * Stores the Date reference without copying it.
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

	public String getUsersendApiconfCode() {
		return usersendApiconfCode;
	}

	public void setUsersendApiconfCode(String usersendApiconfCode) {
		this.usersendApiconfCode = usersendApiconfCode;
	}

	public Integer getUsersendApiconfId() {
		return usersendApiconfId;
	}

	public void setUsersendApiconfId(Integer usersendApiconfId) {
		this.usersendApiconfId = usersendApiconfId;
	}

	public String getUsersendApiconfOp() {
		return usersendApiconfOp;
	}

	public void setUsersendApiconfOp(String usersendApiconfOp) {
		this.usersendApiconfOp = usersendApiconfOp;
	}

	public String getUsersendApiconfTerm() {
		return usersendApiconfTerm;
	}

	public void setUsersendApiconfTerm(String usersendApiconfTerm) {
		this.usersendApiconfTerm = usersendApiconfTerm;
	}

	public String getUsersendApiconfType() {
		return usersendApiconfType;
	}

	public void setUsersendApiconfType(String usersendApiconfType) {
		this.usersendApiconfType = usersendApiconfType;
	}
}
