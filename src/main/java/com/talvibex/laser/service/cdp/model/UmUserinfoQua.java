/*
 * Wraps a single userinfoCode String with a plain getter and setter.
 */
package com.talvibex.laser.service.cdp.model;

public class UmUserinfoQua {
	private String userinfoCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
