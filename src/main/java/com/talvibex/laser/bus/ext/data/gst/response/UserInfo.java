/*
 * Holds a member's details: id, user name, phone and nick name, all as strings with no validation.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

import java.io.Serializable;

/**
 * A member's details in the toll-road app.
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String userName;
	private String phone;
	/**
	 * Separate from userName, and nothing here fills one from the other.
	 */
	private String nickName;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

}
