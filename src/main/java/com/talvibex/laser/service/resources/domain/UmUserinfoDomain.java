/*
 * Holds a user info code together with company and department codes as a serializable bean on
 * BaseDomain, with one plain getter and setter per field.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class UmUserinfoDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No defaults or checks: each getter returns null until its setter is called.
	 */
	private String userinfoCode;

	private String companyCode;

	private String departCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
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
}
