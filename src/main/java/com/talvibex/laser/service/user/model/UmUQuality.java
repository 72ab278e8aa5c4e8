package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUQuality {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String qualityQtypeName;
	private String tenantCode;
	private String uqualityCode;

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

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUqualityCode() {
		return uqualityCode;
	}

	public void setUqualityCode(String uqualityCode) {
		this.uqualityCode = uqualityCode;
	}
}
