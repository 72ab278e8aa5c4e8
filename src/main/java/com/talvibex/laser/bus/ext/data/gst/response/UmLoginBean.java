/*
 * Holds the result of a sign-up or sign-in: the member id, the phone number and a token.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

import java.io.Serializable;

/**
 * The toll-road app's answer to a sign-up/sign-in: the member and its token.
 */
public class UmLoginBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String phone;
	/**
	 * A plain string here, not the structured Token bean.
	 */
	private String token;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
