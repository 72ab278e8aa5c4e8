package com.talvibex.laser.service.contract.enumc;

/**
 * Refund types: goods back (REFGOODS) or money only (REFMONEY).
 */
public enum RefundType {

	REFGOODS("REFGOODS", "REFGOODS"),
	REFMONEY("REFMONEY", "REFMONEY");

	private String code;
	private String name;

	private RefundType(String code, String name) {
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
