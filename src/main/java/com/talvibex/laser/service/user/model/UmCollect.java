/*
 * Mutable model of a collect record with eight fields: a string code, a boxed id, a data state, a
 * tenant code, a memo, an appmanageIcode and created and modified dates. Each field has a plain
 * getter and setter with no validation or copying, and the class is not Serializable.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmCollect {
	private String appmanageIcode;
	private String collectCode;
	/**
	 * Boxed id; null until a caller sets it, so unboxing must be guarded.
	 */
	private Integer collectId;
	private Integer dataState;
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

	public String getCollectCode() {
		return collectCode;
	}

	public void setCollectCode(String collectCode) {
		this.collectCode = collectCode;
	}

	public Integer getCollectId() {
		return collectId;
	}

	public void setCollectId(Integer collectId) {
		this.collectId = collectId;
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
	 * Keeps the passed Date object, not a copy.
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
