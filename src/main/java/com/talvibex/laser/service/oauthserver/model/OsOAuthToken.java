/*
 * Holds one OAuth token row as a mutable bean, with a private field, getter and setter per value
 * and no logic. Its numeric oauthTokenId is what OsOAuthRights and OsOAuthTokenHistory rows hold
 * to point back at it. OsOAuthTokenHistory repeats each of its fields under the same name and
 * type, so values copy across by pairing each getter here with the matching setter there. Nothing
 * here computes expiry; the stored values are only held.
 */
package com.talvibex.laser.service.oauthserver.model;

import java.util.Date;

/**
 * OAuth 令牌（os_oauth_token）：授权码、访问令牌、刷新令牌，应用（oauthTokenAppKey）与用户（oauthTokenUserAccount）；oauthTokenExpireIn 以秒计，从 oauthTokenUpdateTime 起算，0 或空为永久。
 */
public class OsOAuthToken {

	/**
	 * Grant rows and history rows carry this value in their own oauthTokenId fields.
	 */
	private Integer oauthTokenId;
	private String oauthTokenCode;
	/**
	 * The token strings are stored exactly as given, with no format or length check here.
	 */
	private String oauthTokenToken;
	private String oauthTokenRefreshToken;
	private String oauthTokenAppKey;
	private String oauthTokenUserAccount;
	private String oauthTokenBrowtype;
	/**
	 * This is a mutable Date held by reference, so changing the Date object after the set also
	 * changes the stored time.
	 */
	private Date oauthTokenUpdateTime;
	/**
	 * The boxed lifetime is null until set, so code that unboxes it must first handle the null
	 * case.
	 */
	private Integer oauthTokenExpireIn;
	/**
	 * The boxed state number is null until set; this class gives it no fixed set of values.
	 */
	private Integer oauthTokenState;
	private String oauthTokenRemark;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getOauthTokenId() {
		return oauthTokenId;
	}

	public void setOauthTokenId(Integer oauthTokenId) {
		this.oauthTokenId = oauthTokenId;
	}

	public String getOauthTokenCode() {
		return oauthTokenCode;
	}

	public void setOauthTokenCode(String oauthTokenCode) {
		this.oauthTokenCode = oauthTokenCode;
	}

	public String getOauthTokenToken() {
		return oauthTokenToken;
	}

	public void setOauthTokenToken(String oauthTokenToken) {
		this.oauthTokenToken = oauthTokenToken;
	}

	public String getOauthTokenRefreshToken() {
		return oauthTokenRefreshToken;
	}

	public void setOauthTokenRefreshToken(String oauthTokenRefreshToken) {
		this.oauthTokenRefreshToken = oauthTokenRefreshToken;
	}

	public String getOauthTokenAppKey() {
		return oauthTokenAppKey;
	}

	public void setOauthTokenAppKey(String oauthTokenAppKey) {
		this.oauthTokenAppKey = oauthTokenAppKey;
	}

	public String getOauthTokenUserAccount() {
		return oauthTokenUserAccount;
	}

	public void setOauthTokenUserAccount(String oauthTokenUserAccount) {
		this.oauthTokenUserAccount = oauthTokenUserAccount;
	}

	public String getOauthTokenBrowtype() {
		return oauthTokenBrowtype;
	}

	public void setOauthTokenBrowtype(String oauthTokenBrowtype) {
		this.oauthTokenBrowtype = oauthTokenBrowtype;
	}

	public Date getOauthTokenUpdateTime() {
		return oauthTokenUpdateTime;
	}

	public void setOauthTokenUpdateTime(Date oauthTokenUpdateTime) {
		this.oauthTokenUpdateTime = oauthTokenUpdateTime;
	}

	public Integer getOauthTokenExpireIn() {
		return oauthTokenExpireIn;
	}

	public void setOauthTokenExpireIn(Integer oauthTokenExpireIn) {
		this.oauthTokenExpireIn = oauthTokenExpireIn;
	}

	public Integer getOauthTokenState() {
		return oauthTokenState;
	}

	public void setOauthTokenState(Integer oauthTokenState) {
		this.oauthTokenState = oauthTokenState;
	}

	public String getOauthTokenRemark() {
		return oauthTokenRemark;
	}

	public void setOauthTokenRemark(String oauthTokenRemark) {
		this.oauthTokenRemark = oauthTokenRemark;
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
