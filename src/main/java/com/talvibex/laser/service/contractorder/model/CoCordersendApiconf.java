/*
 * Holds one configuration row attached to a send API entry: its own code, the cordersendApiCode of
 * that entry, a type and an op string, the tenant, memo, state and timestamps. Accessors read and
 * overwrite fields directly, with no validation of type or op.
 */
package com.talvibex.laser.service.contractorder.model;

import java.util.Date;

/**
 * Model of the contract order service (table co_cordersend_apiconf); the properties its callers get and set.
 */
public class CoCordersendApiconf {
	private Integer cordersendApiconfId;
	private String cordersendApiconfCode;
	/**
	 * Same name and type as CoCordersendApi.cordersendApiCode; this value is the row's only link
	 * to its API entry.
	 */
	private String cordersendApiCode;
	/**
	 * Type and op are free-form Strings, not enums, so any value, including null or an empty
	 * string, is accepted and returned unchanged.
	 */
	private String cordersendApiconfType;
	private String cordersendApiconfOp;
	private String tenantCode;
	private String memo;
	/**
	 * Boxed state with no range check.
	 */
	private Integer dataState;
	/**
	 * Date references are kept as passed, so a later change to that Date object shows through this
	 * row.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getCordersendApiconfId() {
		return cordersendApiconfId;
	}

	public void setCordersendApiconfId(Integer cordersendApiconfId) {
		this.cordersendApiconfId = cordersendApiconfId;
	}

	public String getCordersendApiconfCode() {
		return cordersendApiconfCode;
	}

	public void setCordersendApiconfCode(String cordersendApiconfCode) {
		this.cordersendApiconfCode = cordersendApiconfCode;
	}

	public String getCordersendApiCode() {
		return cordersendApiCode;
	}

	public void setCordersendApiCode(String cordersendApiCode) {
		this.cordersendApiCode = cordersendApiCode;
	}

	public String getCordersendApiconfType() {
		return cordersendApiconfType;
	}

	public void setCordersendApiconfType(String cordersendApiconfType) {
		this.cordersendApiconfType = cordersendApiconfType;
	}

	public String getCordersendApiconfOp() {
		return cordersendApiconfOp;
	}

	public void setCordersendApiconfOp(String cordersendApiconfOp) {
		this.cordersendApiconfOp = cordersendApiconfOp;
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

}
