package com.talvibex.laser.service.sub.model;

import java.util.Date;

/**
 * Bean of the sub service; the properties its callers get and set.
 */
public class SubStitle {
	private String dataCallurl;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String stitleCode;
	private String stitleContext;
	private String stitleDesc;
	private Integer stitleId;
	private Integer stitleSort;
	private Integer stitleType;
	private String tenantCode;

	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl;
	}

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

	public String getStitleCode() {
		return stitleCode;
	}

	public void setStitleCode(String stitleCode) {
		this.stitleCode = stitleCode;
	}

	public String getStitleContext() {
		return stitleContext;
	}

	public void setStitleContext(String stitleContext) {
		this.stitleContext = stitleContext;
	}

	public String getStitleDesc() {
		return stitleDesc;
	}

	public void setStitleDesc(String stitleDesc) {
		this.stitleDesc = stitleDesc;
	}

	public Integer getStitleId() {
		return stitleId;
	}

	public void setStitleId(Integer stitleId) {
		this.stitleId = stitleId;
	}

	public Integer getStitleSort() {
		return stitleSort;
	}

	public void setStitleSort(Integer stitleSort) {
		this.stitleSort = stitleSort;
	}

	public Integer getStitleType() {
		return stitleType;
	}

	public void setStitleType(Integer stitleType) {
		this.stitleType = stitleType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
