package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDpriceConfBrecord {
	private Integer dataState;
	private String dpriceConfBrecordCode;
	private Integer dpriceConfBrecordId;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDpriceConfBrecordCode() {
		return dpriceConfBrecordCode;
	}

	public void setDpriceConfBrecordCode(String dpriceConfBrecordCode) {
		this.dpriceConfBrecordCode = dpriceConfBrecordCode;
	}

	public Integer getDpriceConfBrecordId() {
		return dpriceConfBrecordId;
	}

	public void setDpriceConfBrecordId(Integer dpriceConfBrecordId) {
		this.dpriceConfBrecordId = dpriceConfBrecordId;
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
