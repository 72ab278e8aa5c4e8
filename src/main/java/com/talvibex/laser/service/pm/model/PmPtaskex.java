/*
 * Holds one entry keyed by ptaskexCode and ptaskexId, plus tenant, state and two timestamps. It
 * has plain accessors only, every field starts null, and equality is by identity.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPtaskex {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Kept exactly as given, with no trimming or null check. Lookups that match on it use String
	 * equals.
	 */
	private String ptaskexCode;
	/**
	 * Boxed Integer, so unboxing it before it is set throws NullPointerException.
	 */
	private Integer ptaskexId;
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

	public String getPtaskexCode() {
		return ptaskexCode;
	}

	public void setPtaskexCode(String ptaskexCode) {
		this.ptaskexCode = ptaskexCode;
	}

	public Integer getPtaskexId() {
		return ptaskexId;
	}

	public void setPtaskexId(Integer ptaskexId) {
		this.ptaskexId = ptaskexId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
