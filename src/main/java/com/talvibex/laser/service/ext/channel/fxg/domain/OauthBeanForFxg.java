/*
 * Holds a Douyin shop authorization result: the access token, the refresh token and expires_in.
 * The snake_case field and accessor names mirror the reply keys.
 */
package com.talvibex.laser.service.ext.channel.fxg.domain;

/**
 * 抖店授权token
 */
public class OauthBeanForFxg {

	private String access_token;

	private String refresh_token;

	/**
	 * A boxed Integer, so it stays null when the value is absent.
	 */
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

	public Integer getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(Integer expires_in) {
		this.expires_in = expires_in;
	}
}
