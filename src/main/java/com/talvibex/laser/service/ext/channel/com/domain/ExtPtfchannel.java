package com.talvibex.laser.service.ext.channel.com.domain;

import java.util.Date;

/**
 * The tenant's pay channel whose bill cmc.channelIn.channelSDownload fetches.
 */
public class ExtPtfchannel {

	private String tenantCode;
	private String fchannelType;
	private String memo;
	private Date gmtCreate;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(String fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

}
