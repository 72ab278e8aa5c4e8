/*
 * Carries an employee code and name, the same pair CtCustrelDomain and CtCustrelEmpDomain keep as
 * their own fields; no code here copies values between these beans.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class OrgEmployee extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String employeeCode;
	private String employeeName;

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

}
