/*
 * Holds one record in seven private fields: a gpackimgsCode with tenant, timestamps, memo and data
 * state. Each field has a plain getter and setter that store the value unchanged, so any field may
 * be null.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_gpackimgs, unique per tenantCode + gpackimgsCode.
 */
public class PgGpackimgs {

	/**
	 * Boxed Integer, null until set, so unboxing it unchecked throws NullPointerException.
	 */
	private Integer gpackimgsId;
	private String gpackimgsCode;
	private String tenantCode;
	/**
	 * getGmtCreate returns this same Date object, so calling setTime on the result changes the
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getGpackimgsId() {
		return gpackimgsId;
	}

	public void setGpackimgsId(Integer gpackimgsId) {
		this.gpackimgsId = gpackimgsId;
	}

	public String getGpackimgsCode() {
		return gpackimgsCode;
	}

	public void setGpackimgsCode(String gpackimgsCode) {
		this.gpackimgsCode = gpackimgsCode;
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
