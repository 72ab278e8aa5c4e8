/*
 * Carries one project-spec record as a mutable serializable bean: two dates, a memo, an integer
 * state, three codes and an integer id, each with a plain getter and setter. No field is validated
 * or defaulted, so an instance starts with all fields null.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ProProjectSpec: row of the project service's table (properties of ProProjectSpecDomain plus the row's own dates, memo and state).
 */
public class ProProjectSpec implements Serializable {

	/**
	 * Kept at 1L so streams written by earlier builds of this class still deserialize; changing it
	 * breaks reading them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The Date reference is stored and returned as is, with no copy, so callers share the same
	 * mutable object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * An unset state is null, not 0, because the field is a boxed Integer.
	 */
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
	private String projectSpecCode;

	public String getProjectSpecCode() {
		return projectSpecCode;
	}

	public void setProjectSpecCode(String projectSpecCode) {
		this.projectSpecCode = projectSpecCode;
	}
	private String projectCode;
	private String tenantCode;
	/**
	 * No equality is defined on this id; instances compare by identity only.
	 */
	private Integer projectSpecId;
	private String appmanageIcode;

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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
