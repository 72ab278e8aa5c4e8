/*
 * Serializable carrier of three String values, userCode, userName and userPcode, set and read
 * through plain accessors that neither check nor convert them, so each may be null.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

public class UmUserReDomainBean implements Serializable {

	private static final long serialVersionUID = 483619311625755613L;

	private String userCode;
	private String userName;
	private String userPcode;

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

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}
}
