package com.talvibex.laser.service.ext.channel.com.enumc;

/**
 * Kind of a channel API parameter (fchannelApiparamType): sent, answered, called back.
 */
public enum ChannelApiParamType {
	IN("IN", "请求"),
	OUT("OUT", "返回"),
	CALL("CALL", "回调");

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
