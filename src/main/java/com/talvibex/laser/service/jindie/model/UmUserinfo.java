/*
 * Holds nine String properties of a user info entry, among them codes, company name, corp,
 * certificate number and quality. It has no logic: each setter stores its argument unchanged and
 * each getter returns it, so unset properties read null.
 */
package com.talvibex.laser.service.jindie.model;

/**
 * Bean of the Kingdee bridge; the properties its callers get and set.
 */
public class UmUserinfo {
	private String fax;
	private String tenantCode;
	/**
	 * userCode, userinfoCode and userinfoOcode are three independent fields. Setting one never
	 * fills the others, so callers must set each one they need.
	 */
	private String userCode;
	/**
	 * Kept as String, so leading zeros and letters in the number are preserved.
	 */
	private String userinfoCertNo;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoCorp;
	private String userinfoOcode;
	/**
	 * A single String. Any list or structure a caller packs into it is not parsed here.
	 */
	private String userinfoQuality;

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
}
