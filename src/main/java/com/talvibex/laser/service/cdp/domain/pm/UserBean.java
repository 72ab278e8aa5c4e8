/*
 * Holds a member identity, a user identity and app and tenant codes as six mutable String
 * properties, each behind a plain getter and setter that do no validation.
 */
package com.talvibex.laser.service.cdp.domain.pm;

public class UserBean {
	private String memberCode;
	private String memberName;
	private String userCode;
	private String userName;
	// 391_openapi's coupon grant sets the member's app and tenant
	private String proappCode;
	/**
	 * tenantCode starts null, like every field in this class, until its setter runs; the setters
	 * accept null or empty strings and store them unchanged.
	 */
	private String tenantCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
