/*
 * Holds one environment row as a mutable bean, with a private field, getter and setter per value
 * and no logic. OsOAuthEnvconfig rows point at an environment by holding this bean's oauthEnvCode
 * string in a field of the same name.
 */
package com.talvibex.laser.service.oauthserver.model;

import java.util.Date;

/**
 * OAuth 环境（os_oauth_env）。
 */
public class OsOAuthEnv {

	/**
	 * The boxed id is null until assigned.
	 */
	private Integer oauthEnvId;
	/**
	 * OsOAuthEnvconfig matches environments on this string, so changing it cuts the link to those
	 * rows.
	 */
	private String oauthEnvCode;
	private String oauthEnvName;
	private String oauthEnvMat;
	private String tenantCode;
	/**
	 * Date fields are mutable and held by reference.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getOauthEnvId() {
		return oauthEnvId;
	}

	public void setOauthEnvId(Integer oauthEnvId) {
		this.oauthEnvId = oauthEnvId;
	}

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	public String getOauthEnvName() {
		return oauthEnvName;
	}

	public void setOauthEnvName(String oauthEnvName) {
		this.oauthEnvName = oauthEnvName;
	}

	public String getOauthEnvMat() {
		return oauthEnvMat;
	}

	public void setOauthEnvMat(String oauthEnvMat) {
		this.oauthEnvMat = oauthEnvMat;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
