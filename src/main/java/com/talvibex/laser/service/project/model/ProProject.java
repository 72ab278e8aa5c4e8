/*
 * Holds one project row's values: projectId and projectCode, the tenant and company codes,
 * projectName, projectOcode, appmanageIcode, the employee's code and name, and projectState, plus
 * the shared dates, memo and dataState. Every member is a plain field with a getter and setter;
 * nothing checks, derives or defaults a value, so a fresh instance has all fields null.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ProProject: row of the project service's table (properties of ProProjectDomain plus the row's own dates, memo and state).
 */
public class ProProject implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState and projectState are separate Integer fields: setting one leaves the other as it
	 * was, and neither has a default.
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
	private String projectCode;
	private String tenantCode;
	private String appmanageIcode;
	private String employeeCode;
	private String employeeName;
	private String projectName;
	/**
	 * Compare ids with equals, not ==: Integer.valueOf caches only -128 to 127, so two boxed 1000
	 * values can be distinct objects, and == then returns false.
	 */
	private Integer projectId;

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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	/**
	 * Kept apart from employeeCode; changing one does not update the other.
	 */
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public Integer getProjectId() {
		return projectId;
	}

	public void setProjectId(Integer projectId) {
		this.projectId = projectId;
	}
	private String companyCode;
	private String projectOcode;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getProjectOcode() {
		return projectOcode;
	}

	public void setProjectOcode(String projectOcode) {
		this.projectOcode = projectOcode;
	}
	private Integer projectState;

	public Integer getProjectState() {
		return projectState;
	}

	public void setProjectState(Integer projectState) {
		// Stores any Integer, null included; no range of states is enforced here.
		this.projectState = projectState;
	}
}
