/*
 * Holds one record in seven private fields: a gpacksizeCode with tenant, timestamps, memo and data
 * state. Every field has a getter and setter that pass values through unchanged, with no null or
 * uniqueness checks.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_gpacksize, unique per tenantCode + gpacksizeCode.
 */
public class PgGpacksize {

	/**
	 * Boxed Integer that stays null until assigned. Callers must check for null before unboxing.
	 */
	private Integer gpacksizeId;
	private String gpacksizeCode;
	private String tenantCode;
	/**
	 * The Date is returned by reference, so mutating the result of getGmtCreate changes this
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getGpacksizeId() {
		return gpacksizeId;
	}

	public void setGpacksizeId(Integer gpacksizeId) {
		this.gpacksizeId = gpacksizeId;
	}

	public String getGpacksizeCode() {
		return gpacksizeCode;
	}

	public void setGpacksizeCode(String gpacksizeCode) {
		this.gpacksizeCode = gpacksizeCode;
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
