package com.talvibex.laser.service.chargeProvided.trade.enumc;

/**
 * Trade kinds the charge service hands to the pay trade engine (ptradpdeCode): a recharge, an
 * offline recharge and a withdrawal; the code is the constant name, the name goes into the
 * payment memo.
 */
public enum PtradpdeEnum {

	RECHARGE("RECHARGE", "充值"),

	RECHARGEULINE("RECHARGEULINE", "线下充值"),

	WITHDRAW("WITHDRAW", "提现");

	private String code;

	private String name;

	PtradpdeEnum(String code, String name) {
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
