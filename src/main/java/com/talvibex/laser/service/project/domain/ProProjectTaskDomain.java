/*
 * Holds a task record's tenant code, numeric id and task code together with the common gmtCreate,
 * gmtModified, memo and dataState fields, as a Serializable bean extending BaseDomain. Unlike the
 * spec and file domains it carries no projectCode, so no field in it links a task to a project.
 * Accessors are direct field reads and writes with no checks.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ProProjectTaskDomain: as the project service's callers pass it.
 */
public class ProProjectTaskDomain extends BaseDomain implements Serializable {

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
	private String tenantCode;
	/**
	 * Boxed id that is null until set; the numeric id and projectTaskCode below are independent,
	 * and neither is filled from the other.
	 */
	private Integer projectTaskId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getProjectTaskId() {
		return projectTaskId;
	}

	public void setProjectTaskId(Integer projectTaskId) {
		this.projectTaskId = projectTaskId;
	}
	private String projectTaskCode;

	public String getProjectTaskCode() {
		return projectTaskCode;
	}

	public void setProjectTaskCode(String projectTaskCode) {
		this.projectTaskCode = projectTaskCode;
	}
}
