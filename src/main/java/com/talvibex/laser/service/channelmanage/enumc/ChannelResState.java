package com.talvibex.laser.service.channelmanage.enumc;

/**
 * The state of a channel's answer (ChannelRest.dataState): 2 is a success, as the channel
 * adapters set it when the debit succeeded.
 */
public enum ChannelResState {

	S(2, "成功");

	private Integer code;

	private String desc;

	ChannelResState(Integer code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public Integer getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
}
