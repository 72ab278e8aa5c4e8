/*
 * Holds seven String properties of a user record, each with a plain getter and setter that store
 * and return the value unchanged. With no constructor declared, the implicit no-argument one
 * leaves every field null. Since the class extends Object directly, equals is true only for the
 * very same instance.
 */
package com.talvibex.laser.service.userpointsmanager.model;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UmUserinfo {
	private String tenantCode;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoParentCode;
	private String userinfoParentName;
	private String userinfoPhone;
	/**
	 * Has the same property name as on UmUser, but the two classes share no supertype, so a value
	 * must be copied across by hand.
	 */
	private String userinfoQuality;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
}
