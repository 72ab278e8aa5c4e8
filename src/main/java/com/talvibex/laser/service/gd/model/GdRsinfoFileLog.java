/*
 * Holds one gd_rsinfo_file_log row as a mutable bean of seven fields: a code, a numeric id, a
 * tenant code, a state, two timestamps and a memo, each read and written only through its accessor
 * and null until set.
 */
package com.talvibex.laser.service.gd.model;

import java.util.Date;

/**
 * Row of table gd_rsinfo_file_log: the properties the gd service reads and writes.
 */
public class GdRsinfoFileLog {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String rsinfoLogCode;
	private String tenantCode;
	/**
	 * Boxed Integer, so an unset id is null, and unboxing it to int in a caller throws
	 * NullPointerException.
	 */
	private Integer rsinfoLogId;
	private String memo;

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

	public String getRsinfoLogCode() {
		return rsinfoLogCode;
	}

	public void setRsinfoLogCode(String rsinfoLogCode) {
		this.rsinfoLogCode = rsinfoLogCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getRsinfoLogId() {
		return rsinfoLogId;
	}

	public void setRsinfoLogId(Integer rsinfoLogId) {
		this.rsinfoLogId = rsinfoLogId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
