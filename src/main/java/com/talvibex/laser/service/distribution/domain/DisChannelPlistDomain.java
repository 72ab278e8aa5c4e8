package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChannelPlistDomain extends BaseDomain {
	private String channelCode;
	private String channelName;
	private String channelPcode;
	private String channelPname;
	private String channelSort;
	private String channelType;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelPcode() {
		return channelPcode;
	}

	public void setChannelPcode(String channelPcode) {
		this.channelPcode = channelPcode;
	}

	public String getChannelPname() {
		return channelPname;
	}

	public void setChannelPname(String channelPname) {
		this.channelPname = channelPname;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
