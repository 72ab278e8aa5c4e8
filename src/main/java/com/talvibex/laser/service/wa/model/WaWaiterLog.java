/*
 * Stores one waiter log record as a Serializable bean with a code, id, tenant, memo, state and two
 * timestamps. Each setter assigns its field directly and each getter returns it unchanged, with
 * null as the value until set.
 */
package com.talvibex.laser.service.wa.model;

import java.io.Serializable;
import java.util.Date;

/**
 * WaWaiterLog: the properties its callers get and set.
 */
public class WaWaiterLog implements Serializable {

	/**
	 * Kept at 1L for serialization compatibility.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String waiterLogCode;
	private String tenantCode;
	private String memo;
	private Integer waiterLogId;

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

	public String getWaiterLogCode() {
		return waiterLogCode;
	}

	public void setWaiterLogCode(String waiterLogCode) {
		this.waiterLogCode = waiterLogCode;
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

	public Integer getWaiterLogId() {
		return waiterLogId;
	}

	/**
	 * Accepts null and any integer value without checking.
	 */
	public void setWaiterLogId(Integer waiterLogId) {
		this.waiterLogId = waiterLogId;
	}
}
