/*
 * Carries one line of a user send record: its id and code, the code of the send record it belongs
 * to, a tenant code, a state number and two timestamps, all through plain accessor pairs.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmUserSendlistDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * Names the parent send record by code only; no object reference is held, so the link is kept
	 * by matching this string.
	 */
	private String userSendCode;
	private String userSendlistCode;
	private Integer userSendlistId;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserSendCode() {
		return userSendCode;
	}

	public void setUserSendCode(String userSendCode) {
		this.userSendCode = userSendCode;
	}

	public String getUserSendlistCode() {
		return userSendlistCode;
	}

	public void setUserSendlistCode(String userSendlistCode) {
		this.userSendlistCode = userSendlistCode;
	}

	/**
	 * Returns an Integer that may be null; comparing two ids with == compares references, so
	 * equals is needed.
	 */
	public Integer getUserSendlistId() {
		return userSendlistId;
	}

	public void setUserSendlistId(Integer userSendlistId) {
		this.userSendlistId = userSendlistId;
	}
}
