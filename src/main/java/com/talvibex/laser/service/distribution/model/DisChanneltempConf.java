/*
 * Holds a DisChanneltempConf record's values as mutable properties: a code, an Integer id,
 * dataState, two Date timestamps and tenantCode, each behind a getter and a setter that do no
 * checking.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChanneltempConf {
	private String channeltempConfCode;
	/**
	 * Integer id; null until set, and unboxing it then throws NullPointerException.
	 */
	private Integer channeltempConfId;
	private Integer dataState;
	/**
	 * Both timestamps keep the Date passed in rather than a copy.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getChanneltempConfCode() {
		return channeltempConfCode;
	}

	/**
	 * Stores the code verbatim.
	 */
	public void setChanneltempConfCode(String channeltempConfCode) {
		this.channeltempConfCode = channeltempConfCode;
	}

	public Integer getChanneltempConfId() {
		return channeltempConfId;
	}

	public void setChanneltempConfId(Integer channeltempConfId) {
		this.channeltempConfId = channeltempConfId;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
