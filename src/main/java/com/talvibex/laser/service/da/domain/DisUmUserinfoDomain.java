/*
 * Bean of three string codes (channelCode, userinfoCode and tenantCode), each set and read
 * independently and null until set.
 */
package com.talvibex.laser.service.da.domain;

/**
 * A brand channel's user whose members the vip summary syncs.
 */
public class DisUmUserinfoDomain {

	private String channelCode;
	private String userinfoCode;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
