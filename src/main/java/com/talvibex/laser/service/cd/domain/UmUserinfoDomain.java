/*
 * Holds a user's code, company name, phone and tenant as plain strings that stay null until set,
 * with no format check.
 */
package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * The user fields the card services read.
 */
public class UmUserinfoDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userinfoCode;
	private String userinfoCompname;
	/**
	 * Kept as a String, so leading zeros and a leading plus survive, which a numeric type would
	 * drop.
	 */
	private String userinfoPhone;
	private String tenantCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
