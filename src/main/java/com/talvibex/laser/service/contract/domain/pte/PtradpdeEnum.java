package com.talvibex.laser.service.contract.domain.pte;

/**
 * Payment trade kinds the contract code hands to the payment service (ptradpdeCode); the code is
 * the constant name, as the literal "TRANSFER" elsewhere in the project.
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
