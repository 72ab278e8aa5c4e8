package com.talvibex.laser.service.ext.channel.pinganbank.domain;

/**
 * A channel's SDK properties file (the cache setting "pingan-propertiesPath" lists them).
 */
public class PropetiesDomain {

	private String channelCode;
	private String path;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
