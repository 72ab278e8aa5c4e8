/*
 * Pairs a channel code and name as nullable Strings; unlike the request classes it is not
 * Serializable, and equality is by identity.
 */
package com.talvibex.laser.service.openapi.dto.period;

/**
 * 品牌的渠道 (code and name)
 */
public class ChannelDTO {

	private String channelCode;
	private String channelName;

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
}
