/*
 * Holds one token-history row as a mutable bean, with a private field, getter and setter per
 * value. It repeats every OsOAuthToken field under the same name and type. It adds its own
 * oauthTokenHistoryId and a string bacDate. There is no constructor or copy method, so filling a
 * history row from a token means calling each setter with the matching token getter.
 */
package com.talvibex.laser.service.oauthserver.model;

import java.util.Date;

/**
 * OAuth 令牌备份（os_oauth_token_history）：失效而删除的令牌，bacDate 为备份日（yyyyMMdd）。
 */
public class OsOAuthTokenHistory {

	/**
	 * This is the history row's own id, separate from the oauthTokenId below, which names the
	 * token it came from.
	 */
	private Integer oauthTokenHistoryId;
	/**
	 * This keeps the source token's id after the token row itself is gone, so it is the way back
	 * to matching grant rows.
	 */
	private Integer oauthTokenId;
	private String oauthTokenCode;
	private String oauthTokenToken;
	private String oauthTokenRefreshToken;
	private String oauthTokenAppKey;
	private String oauthTokenUserAccount;
	private String oauthTokenBrowtype;
	/**
	 * The Date is held by reference; copying it from a token without cloning leaves both beans
	 * sharing one Date object.
	 */
	private Date oauthTokenUpdateTime;
	/**
	 * The boxed lifetime keeps whatever value the token had, null included.
	 */
	private Integer oauthTokenExpireIn;
	private Integer oauthTokenState;
	private String oauthTokenRemark;
	private String tenantCode;
	/**
	 * The date is kept as a string, not a Date, so sorting and range checks on it compare text
	 * rather than time.
	 */
	private String bacDate;
	/**
	 * The history row's own creation and change dates are separate from the token's
	 * oauthTokenUpdateTime.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getOauthTokenHistoryId() {
		return oauthTokenHistoryId;
	}

	public void setOauthTokenHistoryId(Integer oauthTokenHistoryId) {
		this.oauthTokenHistoryId = oauthTokenHistoryId;
	}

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

	public String getBacDate() {
		return bacDate;
	}

	public void setBacDate(String bacDate) {
		this.bacDate = bacDate;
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
