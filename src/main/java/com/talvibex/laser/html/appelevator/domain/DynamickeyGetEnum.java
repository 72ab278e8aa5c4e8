package com.talvibex.laser.html.appelevator.domain;

/**
 * The kind of video key the elevator app asks /web/pt/dyncmickey/get.json for (its getType).
 */
public enum DynamickeyGetEnum {

	CHANNEL("0"), RECORDING("1"), SIGN("2"), CHANNEL_P("3");

	private final String code;

	private DynamickeyGetEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
