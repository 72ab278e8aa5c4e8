package com.talvibex.laser.service.transferaccounts;

/**
 * Payment trade kinds the transfers hand to the pay trade engine (ptradpdeCode); the code is the
 * constant name, as the literal "TRANSFER" elsewhere in the project.
 */
public enum PtradpdeEnum {

	TRANSFER("TRANSFER");

	private String code;

	PtradpdeEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
