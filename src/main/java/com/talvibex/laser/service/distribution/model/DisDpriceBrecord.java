package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDpriceBrecord {
	private Integer dataState;
	private String dpriceBrecordCode;
	private Integer dpriceBrecordId;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDpriceBrecordCode() {
		return dpriceBrecordCode;
	}

	public void setDpriceBrecordCode(String dpriceBrecordCode) {
		this.dpriceBrecordCode = dpriceBrecordCode;
	}

	public Integer getDpriceBrecordId() {
		return dpriceBrecordId;
	}

	public void setDpriceBrecordId(Integer dpriceBrecordId) {
		this.dpriceBrecordId = dpriceBrecordId;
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
