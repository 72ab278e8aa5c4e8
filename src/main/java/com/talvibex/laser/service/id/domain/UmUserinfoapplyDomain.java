/*
 * Carries one user info application: its own userinfoapplyCode plus userinfoCode, userinfoCompname
 * and tenantCode, the same names UmUserinfoReDomainBean uses. All four are strings stored as
 * given.
 */
package com.talvibex.laser.service.id.domain;

import java.io.Serializable;

/**
 * A user info application as an initial load carries it (iduserOldtxt of type "UmUserinfoapplyDomain").
 */
public class UmUserinfoapplyDomain implements Serializable {

	/**
	 * Fixed serialVersionUID keeps older serialized forms readable.
	 */
	private static final long serialVersionUID = 1L;

	private String userinfoapplyCode;
	private String userinfoCode;
	private String userinfoCompname;
	private String tenantCode;

	public String getUserinfoapplyCode() {
		return userinfoapplyCode;
	}

	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
	}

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
