/*
 * Holds one row's values as plain fields whose getters and setters pass values through unchanged,
 * so each field is null until it is set.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.util.Date;

/** Model of a UmUconfig row (table um_uconfig). */
public class UmUconfig implements Serializable {

	/**
	 * Explicit id, so serialized copies don't break when a field change would otherwise make the
	 * JVM compute a new one.
	 */
	private static final long serialVersionUID = 1L;

	private String userinfoCode;
	/**
	 * Boxed Integer that accepts any integer or null, so callers comparing two values should use
	 * equals, not ==.
	 */
	private Integer uconfigType;
	private String userinfoQuality;
	/**
	 * Free text; nothing here parses or limits it.
	 */
	private String uconfigLvalue;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public Integer getUconfigType() {
		return uconfigType;
	}

	public void setUconfigType(Integer uconfigType) {
		this.uconfigType = uconfigType;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUconfigLvalue() {
		return uconfigLvalue;
	}

	public void setUconfigLvalue(String uconfigLvalue) {
		this.uconfigLvalue = uconfigLvalue;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the caller's Date reference, so changing that Date afterwards changes this row.
	 */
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
}
