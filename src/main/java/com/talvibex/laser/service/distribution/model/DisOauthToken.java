/*
 * Carries fourteen values for one token record: the token and refresh-token strings, an Integer
 * expiry value, an update time, and the codes and names of a channel and a member. Each value goes
 * through a plain getter and setter pair. Nothing is computed: names are not looked up from codes,
 * and the expiry is never combined with the update time, so whoever fills the bean keeps them in
 * step. All fields start null and none is final, so one instance can be refilled and reused.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisOauthToken {
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String oauthTokenCode;
	/**
	 * A bare Integer with no unit attached in this class. Null means it was never set, and no
	 * method turns it into a date or checks it against oauthTokenUpdateTime.
	 */
	private Integer oauthTokenExpireIn;
	private Integer oauthTokenId;
	private String oauthTokenRefreshToken;
	private Date oauthTokenUpdateTime;
	private String tenantCode;
	private String oauthTokenToken;
	/**
	 * channelName and memberName sit beside channelCode and memberCode, but no code here ties them
	 * together. Setting a code leaves the matching name as it was.
	 */
	private String channelName;
	private String memberName;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getOauthTokenCode() {
		return oauthTokenCode;
	}

	public void setOauthTokenCode(String oauthTokenCode) {
		this.oauthTokenCode = oauthTokenCode;
	}

	public Integer getOauthTokenExpireIn() {
		return oauthTokenExpireIn;
	}

	public void setOauthTokenExpireIn(Integer oauthTokenExpireIn) {
		this.oauthTokenExpireIn = oauthTokenExpireIn;
	}

	public Integer getOauthTokenId() {
		return oauthTokenId;
	}

	public void setOauthTokenId(Integer oauthTokenId) {
		this.oauthTokenId = oauthTokenId;
	}

	public String getOauthTokenRefreshToken() {
		return oauthTokenRefreshToken;
	}

	public void setOauthTokenRefreshToken(String oauthTokenRefreshToken) {
		this.oauthTokenRefreshToken = oauthTokenRefreshToken;
	}

	public Date getOauthTokenUpdateTime() {
		return oauthTokenUpdateTime;
	}

	public void setOauthTokenUpdateTime(Date oauthTokenUpdateTime) {
		this.oauthTokenUpdateTime = oauthTokenUpdateTime;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOauthTokenToken() {
		return oauthTokenToken;
	}

	public void setOauthTokenToken(String oauthTokenToken) {
		this.oauthTokenToken = oauthTokenToken;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
