/*
 * Holds a token reply: the access and refresh tokens, their type and the expiry value.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

import java.io.Serializable;

/**
 * The toll-road app's OAuth token answer.
 */
public class Token implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The snake_case field and accessor names make the bean property names, such as access_token,
	 * match the reply's keys without mapping annotations.
	 */
	private String access_token;
	private String refresh_token;
	private String token_type;
	/**
	 * Boxed, so it stays null when no expiry is set.
	 */
	private Long expires_in;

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

	public String getToken_type() {
		return token_type;
	}

	public void setToken_type(String token_type) {
		this.token_type = token_type;
	}

	public Long getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(Long expires_in) {
		this.expires_in = expires_in;
	}

}
