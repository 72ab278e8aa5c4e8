/*
 * Holds a short mutable record with no logic. Each private field has a getter and setter that pass
 * values through unchanged, nothing is validated, and all fields are null until set. equals and
 * hashCode are not overridden, so two instances with the same code and id are not equal.
 */
package com.talvibex.laser.service.reb.model;

import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebPointsuserConf {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String pointsuserConfCode;
	/**
	 * Boxed Integer id; unboxing a null value throws NullPointerException, and == between two
	 * boxed ids is reliable only from -128 to 127.
	 */
	private Integer pointsuserConfId;
	private String tenantCode;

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

	public String getPointsuserConfCode() {
		return pointsuserConfCode;
	}

	public void setPointsuserConfCode(String pointsuserConfCode) {
		this.pointsuserConfCode = pointsuserConfCode;
	}

	public Integer getPointsuserConfId() {
		return pointsuserConfId;
	}

	public void setPointsuserConfId(Integer pointsuserConfId) {
		this.pointsuserConfId = pointsuserConfId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
