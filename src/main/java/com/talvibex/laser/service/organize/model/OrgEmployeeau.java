/*
 * Holds a small tenant- and company-scoped record identified by employeeauCode and a numeric id,
 * with a dataState, creation and modification timestamps and a memo. Each field has a plain getter
 * and setter with no checks, so unset fields read back as null.
 */
package com.talvibex.laser.service.organize.model;

import java.util.Date;

/**
 * 人员授权（org_employeeau），按租户与代码查找。
 */
public class OrgEmployeeau {

	/**
	 * Boxed, so null marks a record with no id yet instead of 0.
	 */
	private Integer employeeauId;
	private String employeeauCode;
	private String tenantCode;
	private String companyCode;
	private Integer dataState;
	/**
	 * Both Date fields keep the caller's instance, so changing that Date afterwards changes what
	 * the getter returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getEmployeeauId() {
		return employeeauId;
	}

	public void setEmployeeauId(Integer employeeauId) {
		this.employeeauId = employeeauId;
	}

	public String getEmployeeauCode() {
		return employeeauCode;
	}

	public void setEmployeeauCode(String employeeauCode) {
		this.employeeauCode = employeeauCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
