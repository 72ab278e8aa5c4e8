/*
 * Serializable holder of one user's id, code, name, phone and tenant code, with plain getters and
 * setters that do no checks.
 */
package com.talvibex.laser.service.adapter.flj.pojo;

import java.io.Serializable;

/**
 * User handed to the welfare platform's staff creation.
 */
public class UmUser implements Serializable {

	/**
	 * Fixed serial version; changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Integer, so an unset id stays null rather than zero.
	 */
	private Integer userId;
	private String userCode;
	private String userName;
	private String userPhone;
	private String tenantCode;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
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
