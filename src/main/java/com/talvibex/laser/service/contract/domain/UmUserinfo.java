/*
 * Holds a tenant code and four userinfo strings, with no base class and no validation; each field
 * is null until its setter runs.
 */
package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class UmUserinfo {
	private String tenantCode;
	/**
	 * Shares its name with the userinfoCode field of UmUserinfoDomain, but the two classes are
	 * unrelated types and nothing here converts one into the other.
	 */
	private String userinfoCode;
	private String userinfoOcode;
	private String userinfoParentName;
	private String userinfoUcode;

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

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoUcode() {
		return userinfoUcode;
	}

	public void setUserinfoUcode(String userinfoUcode) {
		this.userinfoUcode = userinfoUcode;
	}
}
