/*
 * Holds six properties through plain get/set pairs: two Dates, two Integers and two strings, with
 * no logic between them.
 */
package com.talvibex.laser.service.share.model;

import java.util.Date;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShparam {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String shparamCode;
	/**
	 * An Integer, so null until set; unboxing it while it is null throws NullPointerException.
	 */
	private Integer shparamId;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date instance, not a copy, so changes a caller makes to it alter this
	 * record.
	 */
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

	public String getShparamCode() {
		return shparamCode;
	}

	public void setShparamCode(String shparamCode) {
		this.shparamCode = shparamCode;
	}

	public Integer getShparamId() {
		return shparamId;
	}

	public void setShparamId(Integer shparamId) {
		this.shparamId = shparamId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
