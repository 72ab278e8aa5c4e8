package com.talvibex.laser.service.ext.bus.data.domain.inv;

/**
 * The tax cloud's access token (the "data" of its getAccessToken answer), as 218_data's busInvoice
 * reads it: the token, and its lifetime in seconds, which the token is cached for.
 */
public class AccessTokenResponse {

	private String accessToken;

	private long expire;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public long getExpire() {
		return expire;
	}

	public void setExpire(long expire) {
		this.expire = expire;
	}
}
