/*
 * Serializable record of one right granted through OAuth, tying an appmanageAppkey and an
 * appapiCode to a scope string within a tenant, plus an id and data state; the accessors only read
 * and write fields, so every field starts as null and may stay null.
 */
package com.talvibex.laser.service.esb.core.auth;

import java.io.Serializable;

/**
 * Module right granted through OAuth (cache OsOAuthRights-oauthserver).
 */
public class OauthRights implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer oauthRightsId;
	private String appmanageAppkey;
	private String appapiCode;
	/**
	 * Stored as one raw string; nothing here splits, trims or checks it.
	 */
	private String scope;
	private String tenantCode;
	private Integer dataState;

	public Integer getOauthRightsId() {
		return oauthRightsId;
	}

	public void setOauthRightsId(Integer oauthRightsId) {
		this.oauthRightsId = oauthRightsId;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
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
