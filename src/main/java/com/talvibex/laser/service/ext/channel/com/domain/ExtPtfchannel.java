package com.talvibex.laser.service.ext.channel.com.domain;

import java.util.Date;

/**
 * The tenant's pay channel whose bill cmc.channelIn.channelSDownload fetches.
 */
public class ExtPtfchannel {

	private String tenantCode;
	/** the channel's type, passed on to the bill's parse template */
	private String fchannelType;
	/** when the download was asked for: the bill is of the day before */
	private Date gmtCreate;
	/** "retry": the bill of gmtCreate's own day */
	private String memo;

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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
