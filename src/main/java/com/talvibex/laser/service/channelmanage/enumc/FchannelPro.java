package com.talvibex.laser.service.channelmanage.enumc;

/**
 * The property of a funds channel (fchannelPro): an outside channel ("02", the bank channels the
 * channel pages list) has its accounts opened at the account service when it is saved.
 */
public enum FchannelPro {

	OUT("02", "外部渠道");

	private String code;

	private String desc;

	FchannelPro(String code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
}
