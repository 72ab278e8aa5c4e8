package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDpriceConfbak {
	private Integer dataState;
	private String dpriceConfbakCode;
	private Integer dpriceConfbakId;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDpriceConfbakCode() {
		return dpriceConfbakCode;
	}

	public void setDpriceConfbakCode(String dpriceConfbakCode) {
		this.dpriceConfbakCode = dpriceConfbakCode;
	}

	public Integer getDpriceConfbakId() {
		return dpriceConfbakId;
	}

	public void setDpriceConfbakId(Integer dpriceConfbakId) {
		this.dpriceConfbakId = dpriceConfbakId;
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
