/*
 * Holds the token fields of a token reply, including a scope string, as plain strings with
 * pass-through accessors.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;

/**
 * access_token 及其有效期（秒）、refresh_token
 */
public class OauthResponseData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String access_token;
	/**
	 * The lifetime is a String, not a number, so a caller must parse it first, for example "7200"
	 * to 7200, before adding it to a clock time.
	 */
	private String expires_in;
	private String refresh_token;
	private String scope;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}
}
