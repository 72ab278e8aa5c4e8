package com.talvibex.laser.service.ext.channel.com.enumc;

/**
 * A pay channel's type (ExtPtfchannel.fchannelType, the channel's classify code as the pay page reads
 * it, e.g. "alipay"): WECHAT "wechat" is the one whose bills the WeChat Pay downloads take.
 */
public enum FchannelTypeEnum {
	WECHAT("wechat", "微信");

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
