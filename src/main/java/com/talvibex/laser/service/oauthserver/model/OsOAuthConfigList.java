/*
 * Holds one detail row of an OAuth configuration as a mutable bean, with one field, getter and
 * setter per value and no logic. It links to its configuration only through the oauthConfigCode
 * string it shares with OsOAuthConfig. There is no reference back to the OsOAuthConfig object, and
 * nothing checks that the code matches one.
 */
package com.talvibex.laser.service.oauthserver.model;

import java.util.Date;

/**
 * OAuth 配置明细（os_oauth_config_list）：经 oauthConfigCode 归属配置；token 失效时间与获取、放置方式。
 */
public class OsOAuthConfigList {

	private Integer oauthConfigListId;
	private String oauthConfigListCode;
	/**
	 * This string must equal the owning OsOAuthConfig's oauthConfigCode for the two to be linked,
	 * because the row holds no numeric config id.
	 */
	private String oauthConfigCode;
	private String tenantCode;
	/**
	 * The boxed Integer is null until set.
	 */
	private Integer oauthConfigTime;
	/**
	 * The token settings are free strings; nothing here limits what values they may take.
	 */
	private String oauthConfigTokentype;
	private String oauthConfigTokenbr;
	private String oauthConfigTokenplo;
	/**
	 * The Date is held by reference, so changing it after the set also changes this row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getOauthConfigListId() {
		return oauthConfigListId;
	}

	public void setOauthConfigListId(Integer oauthConfigListId) {
		this.oauthConfigListId = oauthConfigListId;
	}

	public String getOauthConfigListCode() {
		return oauthConfigListCode;
	}

	public void setOauthConfigListCode(String oauthConfigListCode) {
		this.oauthConfigListCode = oauthConfigListCode;
	}

	public String getOauthConfigCode() {
		return oauthConfigCode;
	}

	public void setOauthConfigCode(String oauthConfigCode) {
		this.oauthConfigCode = oauthConfigCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getOauthConfigTime() {
		return oauthConfigTime;
	}

	public void setOauthConfigTime(Integer oauthConfigTime) {
		this.oauthConfigTime = oauthConfigTime;
	}

	public String getOauthConfigTokentype() {
		return oauthConfigTokentype;
	}

	public void setOauthConfigTokentype(String oauthConfigTokentype) {
		this.oauthConfigTokentype = oauthConfigTokentype;
	}

	public String getOauthConfigTokenbr() {
		return oauthConfigTokenbr;
	}

	public void setOauthConfigTokenbr(String oauthConfigTokenbr) {
		this.oauthConfigTokenbr = oauthConfigTokenbr;
	}

	public String getOauthConfigTokenplo() {
		return oauthConfigTokenplo;
	}

	public void setOauthConfigTokenplo(String oauthConfigTokenplo) {
		this.oauthConfigTokenplo = oauthConfigTokenplo;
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
