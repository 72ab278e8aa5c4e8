/*
 * Serializable carrier of a tenant code, a userinfo code and a dataState, set and read through
 * plain accessors with no checks.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

public class UmUserinfoReDomainBean implements Serializable {

	private static final long serialVersionUID = 207346211723622112L;

	/**
	 * An Integer, so it may be null; compare it with equals or check for null before unboxing.
	 */
	private Integer dataState;
	private String tenantCode;
	private String userinfoCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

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
}
