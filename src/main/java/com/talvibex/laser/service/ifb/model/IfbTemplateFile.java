package com.talvibex.laser.service.ifb.model;

import java.util.Date;

/**
 * Row of ifb_template_file, unique per tenantCode + tefiCode.
 */
public class IfbTemplateFile {

	private Integer tefiId;
	private String tefiCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getTefiId() {
		return tefiId;
	}

	public void setTefiId(Integer tefiId) {
		this.tefiId = tefiId;
	}

	public String getTefiCode() {
		return tefiCode;
	}

	public void setTefiCode(String tefiCode) {
		this.tefiCode = tefiCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
