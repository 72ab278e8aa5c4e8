package com.talvibex.laser.service.share.model;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class UmUser {
	private String userImgurl;
	private String userName;
	private String userPhone;

	public String getUserImgurl() {
		return userImgurl;
	}

	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
}
