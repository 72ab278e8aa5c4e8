package com.talvibex.laser.service.ext.channel.com.enumc;

/**
 * How a channel API is called (fchannelApiRetype): over HTTP by the channel class, or built as an HTML form for the page ("4", as the stored API records of the pay channels hold); any other value goes through the router by appapiCode.
 */
public enum ChannelApiRetype {
	HTTP("2", "HTTP"),
	HTML("4", "HTML");

	private String code;
	private String name;

	ChannelApiRetype(String code, String name) {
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
