/*
 * Mutable bean pairing an integer id with a string code, plus the common tenant, timestamp, memo
 * and state fields. All of them start null and are stored as given.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 缓存键
 */
public class AmCachekey {

	private Integer cachekeyId;
	/**
	 * No format or uniqueness check is made; two instances with the same code are not detected
	 * here.
	 */
	private String cachekeyCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getCachekeyId() {
		return cachekeyId;
	}

	public void setCachekeyId(Integer cachekeyId) {
		this.cachekeyId = cachekeyId;
	}

	public String getCachekeyCode() {
		return cachekeyCode;
	}

	public void setCachekeyCode(String cachekeyCode) {
		this.cachekeyCode = cachekeyCode;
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

	public void setGmtCreate(Date gmtCreate) {
		// Keeps the caller's Date instance, so later edits to it show through the getter.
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

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
