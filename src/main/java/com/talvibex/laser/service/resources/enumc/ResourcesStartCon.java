package com.talvibex.laser.service.resources.enumc;

/**
 * Kinds of stock change a resource call makes (passed to the stock statements as "type"):
 * an order locks stock, a payment takes it, a back releases the lock, a pay-back returns taken
 * stock, a cancel releases without notification.
 */
public enum ResourcesStartCon {
	ORDER("0", "下单"),
	PAY("1", "支付"),
	BACK("2", "退回"),
	PAYBACK("3", "支付后退回"),
	CANNEL("4", "取消");

	private final String code;
	private final String name;

	ResourcesStartCon(String code, String name) {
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
