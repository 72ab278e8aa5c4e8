/*
 * Pairs each direction of a channel's api parameter with its stored one-digit code and display
 * name; getCode gives the stored value.
 */
package com.talvibex.laser.service.ext.channel.discom.enumc;

/**
 * 渠道接口参数类型（DisChannelApiparam.channelApiparamType）：0输入 1返回 2回调
 */
public enum ChannelApiParamType {
	IN("0", "输入"),
	OUT("1", "返回"),
	CALL("2", "回调");

	private String code;
	private String name;

	ChannelApiParamType(String code, String name) {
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
