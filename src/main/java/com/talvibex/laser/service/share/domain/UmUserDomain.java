/*
 * Holds three user display properties, image URL, name and phone, as plain strings with getters
 * and setters and no checks.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class UmUserDomain extends BaseDomain {
	private String userImgurl;
	private String userName;
	/**
	 * Stored exactly as given, with no format check or masking.
	 */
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
