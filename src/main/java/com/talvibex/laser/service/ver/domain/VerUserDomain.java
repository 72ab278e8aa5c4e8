/*
 * Mutable bean on BaseDomain holding a user's id, name, organization code and tenant code, with
 * one getter and setter per field and no checks, so any field may be null.
 */
package com.talvibex.laser.service.ver.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 用户信息
 */
public class VerUserDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int, so an unset id stays null instead of reading as 0.
	 */
	private Integer userId;
	private String userName;
	private String orgCode;
	private String tenantCode;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
