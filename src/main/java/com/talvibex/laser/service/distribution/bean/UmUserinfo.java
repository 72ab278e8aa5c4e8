/*
 * Holds one user-info record as plain mutable properties, each read and written through its own
 * getter and setter with no checks, defaults or conversion. Nothing is derived between fields, so
 * the parent code and parent name, or the channel code and channel name, can disagree unless
 * callers set them together. Every field starts null, including the two Integer ones.
 */
package com.talvibex.laser.service.distribution.bean;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class UmUserinfo {
	/**
	 * Every other field here is stored apart from the tenant code, so a record is tied to a tenant
	 * only if callers set this one.
	 */
	private String tenantCode;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoDischannelcode;
	private String userinfoDischannelname;
	/**
	 * Boxed Integer, so null stands for unset; unboxing it into an int before a value is set
	 * throws a NullPointerException.
	 */
	private Integer userinfoFeestatus;
	/**
	 * Not linked to userinfoParentName; setting one leaves the other as it was.
	 */
	private String userinfoParentCode;
	private String userinfoParentName;
	private String userinfoQuality;
	/**
	 * Also boxed and null until set, with the same unboxing risk as userinfoFeestatus.
	 */
	private Integer userinfoTestsync;
	private String webSiteUrl;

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

	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}

	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	public String getUserinfoDischannelname() {
		return userinfoDischannelname;
	}

	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}

	public Integer getUserinfoFeestatus() {
		return userinfoFeestatus;
	}

	public void setUserinfoFeestatus(Integer userinfoFeestatus) {
		this.userinfoFeestatus = userinfoFeestatus;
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

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public Integer getUserinfoTestsync() {
		return userinfoTestsync;
	}

	public void setUserinfoTestsync(Integer userinfoTestsync) {
		this.userinfoTestsync = userinfoTestsync;
	}

	public String getWebSiteUrl() {
		return webSiteUrl;
	}

	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}
}
