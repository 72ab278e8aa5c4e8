package com.talvibex.laser.service.pay.trade.enumc;

/**
 * Payment trade kinds the payment orders hand to the pay trade engine (ptradpdeCode); the code is
 * the constant name.
 */
public enum PtradpdeEnum {

	PAYMENT("PAYMENT"),

	PAYMENTBACK("PAYMENTBACK");

	private String code;

	PtradpdeEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
