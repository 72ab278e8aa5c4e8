/*
 * Plain mutable holder for one pg_packimgs record: seven private fields, each with a getter and a
 * setter that read or assign it directly, with no validation, defaults or derived values, so every
 * field stays null until a caller sets it.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_packimgs, unique per tenantCode + packimgsCode.
 */
public class PgPackimgs {

	private Integer packimgsId;
	private String packimgsCode;
	private String tenantCode;
	/**
	 * The setters store the given Date object itself, so a caller that later mutates that Date
	 * also changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPackimgsId() {
		return packimgsId;
	}

	public void setPackimgsId(Integer packimgsId) {
		this.packimgsId = packimgsId;
	}

	public String getPackimgsCode() {
		return packimgsCode;
	}

	public void setPackimgsCode(String packimgsCode) {
		this.packimgsCode = packimgsCode;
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
