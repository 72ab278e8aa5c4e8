/*
 * Holds a file reference for a project: project and tenant codes, the file URL string, a numeric
 * id, an app-management code, the file's own code and the common gmtCreate, gmtModified, memo and
 * dataState fields. Accessors store and return values unchanged, with no check that the URL is
 * well formed. It is the element type of ProProjectDomain's file list, and ProProjectFileReDomain
 * subclasses it with no added fields.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ProProjectFileDomain: as the project service's callers pass it.
 */
public class ProProjectFileDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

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
	private String projectCode;
	/**
	 * The URL is kept as a plain String, so it is neither parsed nor fetched here, and any value
	 * is stored as given.
	 */
	private String projectFileUrl;
	private String tenantCode;
	private Integer projectFileId;

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getProjectFileUrl() {
		return projectFileUrl;
	}

	public void setProjectFileUrl(String projectFileUrl) {
		this.projectFileUrl = projectFileUrl;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getProjectFileId() {
		return projectFileId;
	}

	public void setProjectFileId(Integer projectFileId) {
		this.projectFileId = projectFileId;
	}
	private String appmanageIcode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * The string code and projectFileId are independent; setting one leaves the other unchanged.
	 */
	private String projectFileCode;

	public String getProjectFileCode() {
		return projectFileCode;
	}

	public void setProjectFileCode(String projectFileCode) {
		this.projectFileCode = projectFileCode;
	}
}
