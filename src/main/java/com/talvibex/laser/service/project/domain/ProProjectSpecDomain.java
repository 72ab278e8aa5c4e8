/*
 * Holds a spec entry for a project: project and tenant codes, a numeric id, an app-management
 * code, the spec's own code and the common gmtCreate, gmtModified, memo and dataState fields,
 * through plain accessors with no validation. It is the element type of ProProjectDomain's spec
 * list, and ProProjectSpecReDomain subclasses it without adding fields. Its layout matches
 * ProProjectFileDomain apart from the URL field, but the two share no parent below BaseDomain.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ProProjectSpecDomain: as the project service's callers pass it.
 */
public class ProProjectSpecDomain extends BaseDomain implements Serializable {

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
	private String tenantCode;
	/**
	 * Integer id that is null until set; unboxing a null value to int throws NullPointerException.
	 */
	private Integer projectSpecId;

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getProjectSpecId() {
		return projectSpecId;
	}

	public void setProjectSpecId(Integer projectSpecId) {
		this.projectSpecId = projectSpecId;
	}
	private String appmanageIcode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * projectSpecCode is not derived from projectSpecId or projectCode; each is set on its own.
	 */
	private String projectSpecCode;

	public String getProjectSpecCode() {
		return projectSpecCode;
	}

	public void setProjectSpecCode(String projectSpecCode) {
		this.projectSpecCode = projectSpecCode;
	}
}
