package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * The tenant's pay channel whose bill cmc.channelIn.channelSDownload fetches.
 */
public class ExtPtfchannel {

	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
