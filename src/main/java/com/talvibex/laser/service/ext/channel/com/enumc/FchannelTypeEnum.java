package com.talvibex.laser.service.ext.channel.com.enumc;

/**
 * The type of a funds channel (ExtPtfchannel.fchannelType): WECHAT, the name the bill files carry
 * ("original-WECHAT-...").
 */
public enum FchannelTypeEnum {
	WECHAT("WECHAT", "微信支付");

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
