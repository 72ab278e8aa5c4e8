/*
 * Holds the sign-in details of an opened application as a serializable bean: two addresses plus a
 * user name and password, all plain strings with no checks. NewInstanceResp carries one of these
 * in its appInfo field.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

public class AppInfo implements Serializable {

	/**
	 * The fixed serial version keeps earlier serialized copies readable as long as it stays
	 * unchanged.
	 */
	private static final long serialVersionUID = 697475790711002487L;

	private String adminUrl;
	private String frontEndUrl;
	private String password;
	private String userName;

	public String getAdminUrl() {
		return adminUrl;
	}

	public void setAdminUrl(String adminUrl) {
		this.adminUrl = adminUrl;
	}

	public String getFrontEndUrl() {
		return frontEndUrl;
	}

	public void setFrontEndUrl(String frontEndUrl) {
		this.frontEndUrl = frontEndUrl;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
