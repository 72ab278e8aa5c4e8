/*
 * Holds one record in seven private fields: a gruleCode with tenant, timestamps, memo and data
 * state. Each field has a plain getter and setter with no validation, so any field may be null.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_grule, unique per tenantCode + gruleCode.
 */
public class PgGrule {

	/**
	 * Boxed Integer, null until set. Unboxing it to int before then throws NullPointerException.
	 */
	private Integer gruleId;
	private String gruleCode;
	private String tenantCode;
	/**
	 * The getter returns this same Date object, so calling setTime on it changes the record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getGruleId() {
		return gruleId;
	}

	public void setGruleId(Integer gruleId) {
		this.gruleId = gruleId;
	}

	public String getGruleCode() {
		return gruleCode;
	}

	public void setGruleCode(String gruleCode) {
		this.gruleCode = gruleCode;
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
