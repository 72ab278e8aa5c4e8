/*
 * Carries one user record through plain getters and setters with no logic. Every field is a
 * String, including both timestamps, so no date parsing or formatting happens here. Values pass
 * through exactly as set, and null stays null.
 */
package com.talvibex.laser.service.ims.domain;

/**
 * 描述 推送到CDP的用户 (a brand member created or changed in the time window)
 */
public class TimingPushUserDomain {

	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoPhone;
	/**
	 * channelCode and userinfoChannelCode are independent fields, and setting one leaves the other
	 * unchanged.
	 */
	private String channelCode;
	private String userinfoChannelCode;
	private String qualityCode;
	/**
	 * Because the timestamps are text, comparing them orders them correctly only if every value
	 * uses one fixed-width format.
	 */
	private String gmtCreate;
	private String gmtModified;
	private String tenantCode;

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

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getUserinfoChannelCode() {
		return userinfoChannelCode;
	}

	public void setUserinfoChannelCode(String userinfoChannelCode) {
		this.userinfoChannelCode = userinfoChannelCode;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(String gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
