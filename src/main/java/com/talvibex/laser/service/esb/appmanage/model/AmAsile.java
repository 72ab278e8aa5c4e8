/*
 * Minimal mutable bean holding only an id, a tenant code, two timestamps, a memo and a state
 * value. Each one is nullable and changes only through its setter.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 适配器
 */
public class AmAsile {

	/**
	 * Boxed Integer, so an unsaved instance can carry null; unboxing it then throws
	 * NullPointerException.
	 */
	private Integer asileId;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getAsileId() {
		return asileId;
	}

	public void setAsileId(Integer asileId) {
		this.asileId = asileId;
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
		// The Date is kept by reference, not copied.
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
