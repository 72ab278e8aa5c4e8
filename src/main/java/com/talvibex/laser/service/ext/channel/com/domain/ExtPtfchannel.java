package com.talvibex.laser.service.ext.channel.com.domain;

import java.util.Date;

/**
 * The tenant's pay channel whose bill cmc.channelIn.channelSDownload fetches.
 */
public class ExtPtfchannel {

	private String tenantCode;
	/** The funds channel type, e.g. WECHAT (FchannelTypeEnum). */
	private String fchannelType;
	private Date gmtCreate;
	/** The retry flag getOrderDate reads. */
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
