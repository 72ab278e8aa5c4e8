package com.talvibex.laser.service.contract.enumc;

/**
 * Refund data states, in the order of the refund flow; codes are the refund dataState values.
 */
public enum RefundState {

	APPLY(0, "APPLY"),
	PASS(1, "PASS"),
	RESAPP(2, "RESAPP"),
	RESGOODS(3, "RESGOODS"),
	ARR(4, "ARR"),
	SEND(5, "SEND"),
	PAY(6, "PAY"),
	SUC(7, "SUC"),
	PLAT(8, "PLAT"),
	REVOKE(-1, "REVOKE");

	private Integer code;
	private String name;

	private RefundState(Integer code, String name) {
		this.code = code;
		this.name = name;
	}

	public Integer getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
