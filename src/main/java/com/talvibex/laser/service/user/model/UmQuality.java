package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmQuality {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String qualityCode;
	private String qualityRole;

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

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getQualityRole() {
		return qualityRole;
	}

	public void setQualityRole(String qualityRole) {
		this.qualityRole = qualityRole;
	}
}
