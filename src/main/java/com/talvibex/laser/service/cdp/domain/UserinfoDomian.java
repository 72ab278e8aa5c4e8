/*
 * Holds a user's code, name and phone as nullable Strings; the phone is kept as text, so leading
 * zeros and a plus sign survive.
 */
package com.talvibex.laser.service.cdp.domain;

public class UserinfoDomian {
	private String userinfoCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	private String phone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
