package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmFootprint {
	private Integer dataState;
	private String footprintCode;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFootprintCode() {
		return footprintCode;
	}

	public void setFootprintCode(String footprintCode) {
		this.footprintCode = footprintCode;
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
}
