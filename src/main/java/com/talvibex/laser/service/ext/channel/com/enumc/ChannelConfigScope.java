package com.talvibex.laser.service.ext.channel.com.enumc;

/**
 * Scope of a channel config (fchannelConfigScope): "PRO", the default channel management loads.
 */
public enum ChannelConfigScope {
	PRO("PRO", "正式");

	private String code;
	private String name;

	ChannelConfigScope(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
