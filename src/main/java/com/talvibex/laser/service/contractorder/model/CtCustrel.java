/*
 * Plain mutable bean of eight String fields, each with a getter and setter that read or write it
 * directly; nothing is validated or derived, and all fields start null.
 */
package com.talvibex.laser.service.contractorder.model;

/**
 * Customer relation read back from the CRM query ct.custrel.queryCustrelPage: the salesman
 * (company, department, employee) a customer belongs to.
 */
public class CtCustrel {
	/**
	 * The company, depart and employee codes and names are independent fields: setting a code
	 * never fills in its matching name, so a code and its name can disagree, or one can be null
	 * while the other is set.
	 */
	private String custrelCode;
	private String companyCode;
	private String companyShortname;
	private String departCode;
	private String departName;
	private String employeeCode;
	private String employeeName;
	/**
	 * tenantCode is stored as given; nothing here ties it to the other codes.
	 */
	private String tenantCode;

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
