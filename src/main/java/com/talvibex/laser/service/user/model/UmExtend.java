/*
 * Mutable model of an extend record with eight fields: extendCode, a boxed extendId, a data state,
 * tenant and appmanageIcode strings, a memo and two timestamps. Each field has a getter and setter
 * that stores the value exactly as passed, with no validation, and the class is not Serializable.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmExtend {
	private String appmanageIcode;
	private Integer dataState;
	private String extendCode;
	/**
	 * Boxed id; null until set, so code that unboxes it must check for null first.
	 */
	private Integer extendId;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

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

	public String getExtendCode() {
		return extendCode;
	}

	public void setExtendCode(String extendCode) {
		this.extendCode = extendCode;
	}

	public Integer getExtendId() {
		return extendId;
	}

	public void setExtendId(Integer extendId) {
		this.extendId = extendId;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date instance rather than a copy.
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
}
