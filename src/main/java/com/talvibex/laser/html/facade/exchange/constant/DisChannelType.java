package com.talvibex.laser.html.facade.exchange.constant;

/**
 * Channel types of the distribution service (dis.channel.*) the pages query by. Codes as the distribution
 * service's channel type reads them ("渠道类型(0线上2第三方1门店)"): a store (门店) is 1.
 */
public enum DisChannelType {

	Type_MD("1", "门店"),
	/** a member's online store (微店): the service's 0 online */
	Type_WD("0", "微店"),
	/** a member's total store (总仓); the code is this project's choice, see README Notes */
	Type_ZC("3", "总仓");

	private final String code;
	private final String name;

	DisChannelType(String code, String name) {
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
