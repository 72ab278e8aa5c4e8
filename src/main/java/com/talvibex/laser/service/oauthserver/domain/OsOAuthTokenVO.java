/*
 * Serializable holder for the access token and refresh token pair: two String fields with plain
 * getters and setters, no checks, and null until set. Unlike the other beans here, it does not
 * extend BaseDomain.
 */
package com.talvibex.laser.service.oauthserver.domain;

import java.io.Serializable;

/**
 * The token pair handed back to a client: access token and refresh token.
 */
public class OsOAuthTokenVO implements Serializable {

	private static final long serialVersionUID = -3915862261903021543L;

	private String oauthTokenToken;
	private String oauthTokenRefreshToken;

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
}
