/*
 * Single-constant enum carrying the stored code "P" and display name of the channel configuration
 * scope.
 */
package com.talvibex.laser.service.ext.channel.discom.enumc;

/**
 * 渠道配置范畴（DisChannelConfig.channelConfigScope）：P渠道配置
 */
public enum ChannelConfigScope {
	PRO("P", "渠道配置");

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
