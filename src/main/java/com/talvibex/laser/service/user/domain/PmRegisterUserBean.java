/*
 * Holds a tenant code, user code and numeric user id for one user; it only implements Serializable
 * and does not extend BaseDomain.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;

public class PmRegisterUserBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String userCode;
	/**
	 * Boxed Integer, so it stays null until set.
	 */
	private Integer userId;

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

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
