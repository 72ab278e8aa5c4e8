package com.talvibex.laser.service.adapter.flj.fyyentity;

/**
 * Points query of the welfare platform (the deciphered request): user and request id.
 */
public class Integral {

	private String user_id;
	private String request_id;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getRequest_id() {
		return request_id;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}
}
