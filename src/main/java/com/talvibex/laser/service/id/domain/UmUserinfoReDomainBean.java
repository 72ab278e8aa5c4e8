/*
 * Holds one user info row from a page query: userinfoId plus userinfoCode, userinfoOcode,
 * userinfoCompname and tenantCode. userinfoCode, userinfoCompname and tenantCode have the same
 * names on UmUserinfoapplyDomain. There is no logic beyond plain accessors.
 */
package com.talvibex.laser.service.id.domain;

import java.io.Serializable;

/**
 * A user info of the user service as um.user.queryUserinfoPage answers it.
 */
public class UmUserinfoReDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so an id that was never set reads as null, not 0.
	 */
	private Integer userinfoId;
	private String userinfoCode;
	private String userinfoOcode;
	private String userinfoCompname;
	private String tenantCode;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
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
