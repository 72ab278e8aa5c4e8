/*
 * Holds four String properties of a user: tenantCode, userCode, userOpenid and userPwsswd. It has
 * no logic, setters store values unchanged, and unset properties read null.
 */
package com.talvibex.laser.service.jindie.model;

/**
 * Bean of the Kingdee bridge; the properties its callers get and set.
 */
public class UmUser {
	private String tenantCode;
	private String userCode;
	private String userOpenid;
	/**
	 * Stored and returned exactly as the String it was set to. Nothing in this class transforms
	 * it.
	 */
	private String userPwsswd;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserOpenid() {
		return userOpenid;
	}

	public void setUserOpenid(String userOpenid) {
		this.userOpenid = userOpenid;
	}

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}
}
