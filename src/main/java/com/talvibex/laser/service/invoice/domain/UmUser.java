package com.talvibex.laser.service.invoice.domain;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class UmUser {
	private String userCode;
	private String userName;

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
}
