/*
 * Bean of four String properties with plain getters and setters and no checks. Unlike the domain
 * classes beside it, it neither extends a base class nor implements Serializable.
 */
package com.talvibex.laser.service.balanceaccount.domain;

/**
 * Bean of the service; the properties its callers get and set.
 */
public class BaBalanceaCmChannelBar {
	/**
	 * Kept as a String, so no date format is enforced; any text is stored as given.
	 */
	private String channelBarDate;
	private String channelBarFilecode;
	private String fchannelType;
	private String tenantCode;

	public String getChannelBarDate() {
		return channelBarDate;
	}

	public void setChannelBarDate(String channelBarDate) {
		this.channelBarDate = channelBarDate;
	}

	public String getChannelBarFilecode() {
		return channelBarFilecode;
	}

	public void setChannelBarFilecode(String channelBarFilecode) {
		this.channelBarFilecode = channelBarFilecode;
	}

	public String getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(String fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
