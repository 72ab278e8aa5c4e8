package com.talvibex.laser.service.ext.channel.com.enumc;

/**
 * Whether a channel API signs its request (fchannelApiSecure) or verifies its reply (fchannelApiResign): "0", as the stored pay APIs whose requests carry a sign hold.
 */
public enum ChannelApiSign {
	SIGN("0", "签名");

	private String code;
	private String name;

	ChannelApiSign(String code, String name) {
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
