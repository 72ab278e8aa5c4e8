package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmQualityQtype {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String qtypeQtypeName;
	private String qualityQtypeCode;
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

	public String getQtypeQtypeName() {
		return qtypeQtypeName;
	}

	public void setQtypeQtypeName(String qtypeQtypeName) {
		this.qtypeQtypeName = qtypeQtypeName;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
