/*
 * Groups six String fields about a user record, each with a plain getter and setter and no
 * validation.
 */
package com.talvibex.laser.service.cdp.domain;

public class UmUserinfoByOcodeDomain {
	/**
	 * All fields start as null, and nothing here requires userinfoOcode to be set before the
	 * others.
	 */
	private String userinfoOcode;
	private String userinfoCode;
	private String userinfoCompany;
	private String userinfoPhone;
	private String userLevelName;
	private String mdName;
	
	public String getMdName() {
		return mdName;
	}
	public void setMdName(String mdName) {
		this.mdName = mdName;
	}
	public String getUserLevelName() {
		return userLevelName;
	}
	public void setUserLevelName(String userLevelName) {
		this.userLevelName = userLevelName;
	}
	public String getUserinfoOcode() {
		return userinfoOcode;
	}
	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getUserinfoCompany() {
		return userinfoCompany;
	}
	public void setUserinfoCompany(String userinfoCompany) {
		this.userinfoCompany = userinfoCompany;
	}
	public String getUserinfoPhone() {
		return userinfoPhone;
	}
	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}
}
