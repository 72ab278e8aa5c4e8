package com.talvibex.laser.html.facade.pte.constant;

/**
 * A payment channel's direction (pte_ptfchannel's fchannelDr): PAY the channels that take payments (OUT those that
 * pay out).
 */
public enum FchannelDrEnum {

	FCHANNEL_DR_PAY("PAY");

	private final String code;

	FchannelDrEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
