/*
 * Holds a channel code, a directory, a text, a type and a tenant code in a bean that extends
 * BaseDomain. Each setter stores its argument unchanged.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class DisChannelsendDomain extends BaseDomain {
	private String channelCode;
	private String channelsendDir;
	private String channelsendTxt;
	/**
	 * Boxed Integer, null until set. Unboxing an unset value into int throws NullPointerException.
	 */
	private Integer channelsendType;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelsendDir() {
		return channelsendDir;
	}

	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}

	public String getChannelsendTxt() {
		return channelsendTxt;
	}

	public void setChannelsendTxt(String channelsendTxt) {
		// Keeps the reference as given; no length or content checks are done.
		this.channelsendTxt = channelsendTxt;
	}

	public Integer getChannelsendType() {
		return channelsendType;
	}

	public void setChannelsendType(Integer channelsendType) {
		this.channelsendType = channelsendType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
