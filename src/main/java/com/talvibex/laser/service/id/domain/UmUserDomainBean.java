/*
 * Carries one user of the user service. It shares userinfoId, userinfoCode, userinfoOcode and
 * tenantCode with UmUserinfoReDomainBean but has userName and userPhone where that class has
 * userinfoCompname. Accessors keep values exactly as given, with no checks.
 */
package com.talvibex.laser.service.id.domain;

import java.io.Serializable;

/**
 * A user of the user service as an initial load carries it (iduserOldtxt of type "IdIduserDomain").
 */
public class UmUserDomainBean implements Serializable {

	/**
	 * Fixed serialVersionUID: older serialized objects still read, with any newer field null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer userinfoId;
	private String userinfoCode;
	private String userinfoOcode;
	private String userName;
	private String userPhone;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
