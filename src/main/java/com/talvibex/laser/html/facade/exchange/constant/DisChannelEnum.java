package com.talvibex.laser.html.facade.exchange.constant;

/**
 * Channels the pages know by code: a member's total store (总仓), whose channel is saved with this code and named
 * after the company plus the description. The code is the total-store channel type's (a page matches a channel's code
 * against DisChannelType.Type_ZC), see README Notes.
 */
public enum DisChannelEnum {

	TOTAL_STORE(DisChannelType.Type_ZC.getCode(), "总仓"),
	/** the platform goods' channel (平台商品), a member's online store is saved under; the code is this project's choice, see README Notes */
	PLATFORM_GOODS("0", "平台商品");

	private final String code;
	private final String desc;

	DisChannelEnum(String code, String desc) {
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
