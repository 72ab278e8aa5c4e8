/*
 * Holds three unchecked string codes for a tenant, a user-info code and a depart code, which
 * callers set and read together; all start null and none is derived from another.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class CtCustrelDomain extends BaseDomain {
	private String departCode;
	private String tenantCode;
	private String userinfoCode;

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
