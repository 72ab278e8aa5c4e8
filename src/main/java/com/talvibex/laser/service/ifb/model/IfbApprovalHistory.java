/*
 * Minimal mutable row bean holding only an id, a history code, the tenant and the audit fields,
 * each with a plain getter and setter. Unlike IfbApproval it carries no business data of its own.
 */
package com.talvibex.laser.service.ifb.model;

import java.util.Date;

/**
 * Row of ifb_approval_history, unique per tenantCode + historyCode.
 */
public class IfbApprovalHistory {

	/**
	 * Integer id, null until assigned; the row is identified by tenantCode with historyCode.
	 */
	private Integer historyId;
	private String historyCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getHistoryId() {
		return historyId;
	}

	public void setHistoryId(Integer historyId) {
		this.historyId = historyId;
	}

	public String getHistoryCode() {
		return historyCode;
	}

	public void setHistoryCode(String historyCode) {
		this.historyCode = historyCode;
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
