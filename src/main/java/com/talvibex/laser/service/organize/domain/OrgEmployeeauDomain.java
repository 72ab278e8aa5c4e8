/*
 * Request bean for an employee authorization record, reduced to its id, its code and the tenant
 * and company codes that scope it; like the other request beans in this package, it extends
 * BaseDomain.
 */
package com.talvibex.laser.service.organize.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 人员授权的请求 bean（api 参数）。
 */
public class OrgEmployeeauDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an absent id reads as null and never as zero.
	 */
	private Integer employeeauId;
	private String employeeauCode;
	private String tenantCode;
	private String companyCode;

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

}
