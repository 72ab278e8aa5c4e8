/*
 * Serializable record with an Integer id, its own code, a tenant code, a data state, creation and
 * modification timestamps and a memo. Each field is read and written directly through its getter
 * and setter with no checks.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.io.Serializable;
import java.util.Date;

public class TmScener implements Serializable {

	/**
	 * Fixed serialization version; while it stays the same, forms serialized before a field was
	 * added still deserialize, with the new field left null.
	 */
	private static final long serialVersionUID = 117222369103147370L;

	private Integer scenerId;
	private String scenerCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String memo;

	public Integer getScenerId() {
		return scenerId;
	}

	public void setScenerId(Integer scenerId) {
		this.scenerId = scenerId;
	}

	public String getScenerCode() {
		return scenerCode;
	}

	public void setScenerCode(String scenerCode) {
		this.scenerCode = scenerCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
