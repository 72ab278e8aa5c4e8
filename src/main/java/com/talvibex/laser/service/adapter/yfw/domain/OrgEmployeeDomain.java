/*
 * Plain mutable holder of an employee's code, name, phone and tenant code. It does no checks: each
 * getter returns what its setter last stored, or null before any set.
 */
package com.talvibex.laser.service.adapter.yfw.domain;

/**
 * A member synchronised from the pharmacy platform as an employee.
 */
public class OrgEmployeeDomain {

	private String employeeCode;
	private String employeeName;
	private String employeePhone;
	private String tenantCode;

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

	public String getEmployeePhone() {
		return employeePhone;
	}

	public void setEmployeePhone(String employeePhone) {
		this.employeePhone = employeePhone;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
