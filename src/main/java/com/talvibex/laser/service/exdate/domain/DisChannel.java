/*
 * Holds a channel's code and name with the member and tenant codes it belongs to, as a
 * serializable bean with plain getters and setters and no checks.
 */
package com.talvibex.laser.service.exdate.domain;

import java.io.Serializable;

/**
 * Sales channel of a member, as the cache holds it.
 */
public class DisChannel implements Serializable {

	/**
	 * Explicit id so serialized instances stay loadable across compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String channelCode;

	private String channelName;

	private String memberCode;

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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
