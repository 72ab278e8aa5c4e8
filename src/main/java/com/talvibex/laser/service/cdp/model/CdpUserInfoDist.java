/*
 * Holds one row keyed by an Integer distId that pairs a userinfo code and phone with dgCode,
 * dgName, md, mdCode, channelCode and tenantCode, all as mutable Strings with plain accessors.
 */
package com.talvibex.laser.service.cdp.model;

public class CdpUserInfoDist {
	private Integer distId;

	public Integer getDistId() {
		return distId;
	}

	public void setDistId(Integer distId) {
		this.distId = distId;
	}
	private String userinfoCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	private String userinfoPhone;

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}
	/**
	 * dgCode and dgName have separate setters, so nothing keeps the name in step with the code
	 * when only one of them is called.
	 */
	private String dgCode;

	public String getDgCode() {
		return dgCode;
	}

	public void setDgCode(String dgCode) {
		this.dgCode = dgCode;
	}
	private String dgName;

	public String getDgName() {
		return dgName;
	}

	public void setDgName(String dgName) {
		this.dgName = dgName;
	}
	/**
	 * md and mdCode are two independent fields; setting one leaves the other as it was.
	 */
	private String md;

	public String getMd() {
		return md;
	}

	public void setMd(String md) {
		this.md = md;
	}
	private String mdCode;

	public String getMdCode() {
		return mdCode;
	}

	public void setMdCode(String mdCode) {
		this.mdCode = mdCode;
	}
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
