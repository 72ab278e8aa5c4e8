package com.talvibex.laser.html.facade.pte.constant;

/**
 * A payment channel's payment mode (pte_ptfchannel's fchannelPmodeCode): JSAPI the in-browser payments the pages'
 * checkout asks for.
 */
public enum FchannelPModeCodeEnum {

	JSAPI("JSAPI");

	private final String code;

	FchannelPModeCodeEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
