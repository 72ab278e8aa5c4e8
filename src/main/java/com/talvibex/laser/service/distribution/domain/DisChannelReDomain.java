package com.talvibex.laser.service.distribution.domain;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChannelReDomain extends DisChannelDomain {

	private String channelOcode;
	private String memo;

	public String getChannelOcode() {
		return channelOcode;
	}

	public void setChannelOcode(String channelOcode) {
		this.channelOcode = channelOcode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
