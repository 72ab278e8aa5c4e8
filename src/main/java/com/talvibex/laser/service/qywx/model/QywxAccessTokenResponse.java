/*
 * The accessor names keep the answer's snake_case keys (getAccess_token, getExpires_in), so a
 * bean-based JSON mapper binds them to those keys, and renaming them changes the binding.
 */
package com.talvibex.laser.service.qywx.model;

/**
 * WeCom's gettoken answer: errcode 0 with the access_token, else the error.
 */
public class QywxAccessTokenResponse {

	/**
	 * Primitive ints read 0 when a key is absent, which here looks the same as errcode 0.
	 */
	private int errcode;
	private String errmsg;
	private String access_token;
	private int expires_in;

	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public int getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(int expires_in) {
		this.expires_in = expires_in;
	}
}
