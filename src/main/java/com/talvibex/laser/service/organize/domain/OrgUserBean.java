/*
 * Flat answer describing one employee with the company and department they belong to: codes, the
 * employee name and short names for the company and department. Unlike the request beans in this
 * package, it does not extend BaseDomain, only Serializable, and it has no id, state or
 * timestamps.
 */
package com.talvibex.laser.service.organize.domain;

import java.io.Serializable;

/**
 * 员工与其公司、部门（按用户代码查员工的答回）。
 */
public class OrgUserBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String employeeCode;
	private String employeeName;
	private String companyCode;
	private String departCode;
	/**
	 * Only short names are kept for the department and company; full names are not part of this
	 * bean.
	 */
	private String departShortname;
	private String companyShortname;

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

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

}
