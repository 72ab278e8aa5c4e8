/*
 * Carries one token response, holding the access token, refresh token and expiry, behind plain
 * accessors with underscore names.
 */
package com.talvibex.laser.service.ext.channel.discom.domain;

/**
 * 渠道授权接口返回的令牌（access_token、refresh_token、expires_in），渠道按其 JSON 字段名读入
 */
public class OauthBean {

	/** 访问令牌 */
	private String access_token;
	/** 刷新令牌 */
	private String refresh_token;
	/** 有效期（渠道给秒，渠道实现换成毫秒后保存） */
	private Integer expires_in;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	/**
	 * An Integer, so it is null when no expiry was set, and unboxing it to int would then throw
	 * NullPointerException.
	 */
	public Integer getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(Integer expires_in) {
		this.expires_in = expires_in;
	}
}
