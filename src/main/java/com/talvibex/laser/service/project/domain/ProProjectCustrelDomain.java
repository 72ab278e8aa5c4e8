/*
 * Links a project, by code and name, to a customer relation and an employee, each stored as a code
 * plus a name, together with company and tenant codes, a numeric id, its own string code and the
 * common gmtCreate, gmtModified, memo and dataState fields. Plain accessors store and return
 * values as given, so nothing keeps the names consistent with their codes. It is the element type
 * of a list held by ProProjectReDomain, and ProProjectCustrelReDomain subclasses it without new
 * fields.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ProProjectCustrelDomain: as the project service's callers pass it.
 */
public class ProProjectCustrelDomain extends BaseDomain implements Serializable {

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
	private String companyCode;
	private String tenantCode;
	/**
	 * Boxed id that reads null until set; assigning a null value to an int throws
	 * NullPointerException.
	 */
	private Integer projectCustrelId;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getProjectCustrelId() {
		return projectCustrelId;
	}

	public void setProjectCustrelId(Integer projectCustrelId) {
		this.projectCustrelId = projectCustrelId;
	}
	private String custrelCode;
	private String custrelName;
	private String employeeCode;
	private String employeeName;
	/**
	 * projectName is held separately from projectCode; no code here derives one from the other.
	 */
	private String projectCode;
	private String projectName;

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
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

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	/**
	 * projectCustrelCode and projectCustrelId are independent fields; setting one does not set the
	 * other.
	 */
	private String projectCustrelCode;

	public String getProjectCustrelCode() {
		return projectCustrelCode;
	}

	public void setProjectCustrelCode(String projectCustrelCode) {
		this.projectCustrelCode = projectCustrelCode;
	}
}
