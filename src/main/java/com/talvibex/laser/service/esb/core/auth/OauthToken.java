/*
 * Serializable record of one OAuth token: the access and refresh token strings, the
 * appmanageAppkey and userCode it belongs to, its scope, a lifetime, a tenant code and a data
 * state. The accessors only read and write the fields; no method checks expiry or derives one
 * field from another.
 */
package com.talvibex.laser.service.esb.core.auth;

import java.io.Serializable;

/**
 * OAuth token of an app or user (cache OsOAuthToken-oauthserver).
 */
public class OauthToken implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer oauthTokenId;
	private String accessToken;
	/**
	 * Held apart from accessToken; nothing in this class links the two or replaces one when the
	 * other changes.
	 */
	private String refreshToken;
	private String appmanageAppkey;
	private String userCode;
	private String scope;
	/**
	 * A boxed Long, so an unset lifetime reads as null rather than 0; this class fixes neither its
	 * unit nor the moment it counts from.
	 */
	private Long expiresIn;
	private String tenantCode;
	private Integer dataState;

	public Integer getOauthTokenId() {
		return oauthTokenId;
	}

	public void setOauthTokenId(Integer oauthTokenId) {
		this.oauthTokenId = oauthTokenId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public Long getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(Long expiresIn) {
		this.expiresIn = expiresIn;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
