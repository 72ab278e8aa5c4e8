package com.talvibex.laser.service.ext.channel.com.enumc;

/**
 * The type of a tenant's pay channel (ExtPtfchannel.fchannelType); a bill download is for WeChat
 * Pay's channels only.
 */
public enum FchannelTypeEnum {
	WECHAT("WECHAT", "微信");

	private String code;
	private String name;

	FchannelTypeEnum(String code, String name) {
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
