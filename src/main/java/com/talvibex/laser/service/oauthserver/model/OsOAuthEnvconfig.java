/*
 * Holds one row that ties an environment to a product, as a mutable bean with a private field,
 * getter and setter per value. Both links are plain strings, oauthEnvCode to OsOAuthEnv and
 * proappCode matching OsOAuthConfig's field of that name. No code here looks up or checks either
 * one.
 */
package com.talvibex.laser.service.oauthserver.model;

import java.util.Date;

/**
 * OAuth 环境配置（os_oauth_env_config）：环境（oauthEnvCode）对产品（proappCode，all 为全部）的配置。
 */
public class OsOAuthEnvconfig {

	private Integer oauthEnvconfigId;
	private String oauthEnvconfigCode;
	/**
	 * This holds an OsOAuthEnv's oauthEnvCode string; nothing here checks that such an environment
	 * exists.
	 */
	private String oauthEnvCode;
	/**
	 * This has the same name and type as OsOAuthConfig's proappCode, so the two can be compared
	 * directly as strings.
	 */
	private String proappCode;
	private String tenantCode;
	/**
	 * Date fields are mutable and held by reference.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getOauthEnvconfigId() {
		return oauthEnvconfigId;
	}

	public void setOauthEnvconfigId(Integer oauthEnvconfigId) {
		this.oauthEnvconfigId = oauthEnvconfigId;
	}

	public String getOauthEnvconfigCode() {
		return oauthEnvconfigCode;
	}

	public void setOauthEnvconfigCode(String oauthEnvconfigCode) {
		this.oauthEnvconfigCode = oauthEnvconfigCode;
	}

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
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
